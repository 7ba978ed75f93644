/*
 * Replaces the stored categories of one stream type for the current connection with the given
 * list.
 */
package app.auth

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class AddCategoryData(
    private val authData: AuthParser,
    private val streamType: PSStreamType,
    private val categories: MutableList<CategoryModel>
)
{
    suspend fun run()
    {
        // Deleting first keeps old rows for this connection and stream type from staying next to
        // the new list.
        authData.psData.categoryDao().deleteCategories(authData.psData2.connectionInfoModel.uid, streamType)
        authData.psData.categoryDao().insertCategories(categories)
    }
}
