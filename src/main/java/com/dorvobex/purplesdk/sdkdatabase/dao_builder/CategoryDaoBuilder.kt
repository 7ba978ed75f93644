/*
 * Wraps the category DAO of PSDatabase in callback-style calls. Each method launches a coroutine
 * on the injected scope and runs one DAO query or update, filtered by the uid of the connection
 * the builder was created with. It then passes the result, or just completion, to the caller's
 * callback inside launchOnMain. The callback therefore runs only after the DAO call has returned.
 * No state is shared between calls beyond the three constructor values.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query and update here passes connectionModel.uid, so one builder instance serves exactly
 * one connection.
 */
class CategoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
){

    fun getAllCategory(
        streamType: PSStreamType,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden : Boolean = false,
        isCatchup : Boolean = false,
        onDbOperation: (List<CategoryModel>?) -> Unit
    ) {
        scope.launch {
            // sortOption reaches the DAO as its enum name string, so renaming a PSSortOption
            // constant changes what the query receives. A null result is forwarded to the callback
            // unchanged, so callers must handle it.
            val temp: List<CategoryModel>? = psDatabase.categoryDao()
                .getSortedCategories(
                    connectionModel.uid,
                    streamType,
                    isExcludeHidden,
                    sortOption.name,
                    isCatchup
                )
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getCategoryByCountry(
        streamType: PSStreamType,
        countryName: String,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden : Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup : Boolean = false,
        onDbOperation: (List<CategoryModel>?) -> Unit
    ) {
        scope.launch {
            // byCategoryId and isCatchup pass straight through to the DAO. With the defaults,
            // byCategoryId is true and isCatchup is false.
            val temp =
                psDatabase.categoryDao().getCategoriesByCountryName(
                    connectionModel.uid,
                    streamType,
                    countryName,
                    isExcludeHidden,
                    sortOption.name,
                    byCategoryId,
                    isCatchup
                )
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getCategoryGroupByStreamType(
        streamType: PSStreamType,
        isExcludeHidden : Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup : Boolean = false,
        onDbOperation: (List<CategoryModel>?) -> Unit
    ) {
        scope.launch {
            // Unlike the other queries, this one takes no sort option, so ordering is left
            // entirely to the DAO.
            val temp = psDatabase.categoryDao().getCategoriesGroupedByCountry(
                connectionModel.uid,
                streamType,
                isExcludeHidden,
                byCategoryId,
                isCatchup
            )
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun updateHidden(
        categoryId: String,
        isHidden: Boolean,
        streamType: PSStreamType,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            // The target category is matched by categoryId together with streamType and the
            // connection uid, not by categoryId alone.
            psDatabase.categoryDao().updateHidden(
                connectionModel.uid,
                categoryId,
                isHidden,
                streamType
            )
            // The callback takes no arguments, so the caller learns only that the update call
            // returned, not what it changed.
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateParentalControl(
        categoryId: String,
        isParentalControl: Boolean,
        streamType: PSStreamType,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().updateParentalControl(
                connectionModel.uid,
                categoryId,
                isParentalControl,
                streamType
            )
            launchOnMain {
                onDbOperation()
            }
        }

    }
}
