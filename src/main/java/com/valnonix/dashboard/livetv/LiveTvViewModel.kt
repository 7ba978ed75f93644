/*
 * Holds the live TV screen's state as LiveData: the category list, the channels of one category,
 * their count, the selected channel or item, EPG entries, and the loading, empty and sort values.
 * Each load calls the lazily built SDK dao builder and writes the callback's result into the
 * matching MutableLiveData. The filter flag and sort option are read when a load runs, so they
 * must be set before it. The ids All Channels, Favorites and Recently Added get their own queries;
 * any other id is treated as a category id.
 */
package com.valnonix.dashboard.livetv

import livetv.adapter.TitleModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import app.device.DevicePaging
import app.util.FusionLogger

class LiveTvViewModel : ViewModel() {

    private val tag = "LiveTVViewModel"
    /**
     * Built on first use; the JVM name keeps the generated getter from clashing with
     * getDaoBuilder().
     */
    @get:JvmName("lazyDaoBuilder") private val daoBuilder: LiveTvDaoBuilder by lazy { PurpleSDK.db.liveTv() }
    private val pageSize = DevicePaging.PAGE_SIZE

    /**
     * Each result is paired with the category id it was loaded for, so an observer can tell which
     * category a list belongs to.
     */
    private val categoryChannelsData = MutableLiveData<Pair<String, List<LiveChannelModel>>>()
    val categoryChannels: LiveData<Pair<String, List<LiveChannelModel>>> = categoryChannelsData

    private val categoryListData = MutableLiveData<List<BaseModel>>()
    val categoryList: LiveData<List<BaseModel>> get() = categoryListData

    private var filterEnabled: Boolean = false

    private val countData = MutableLiveData<Long>()
    fun getCount(): LiveData<Long> = countData

    private val loadingData = MutableLiveData<Boolean>()
    fun getLoading(): LiveData<Boolean> = loadingData

    private val selectedChannelData = MutableLiveData<LiveChannelModel>()
    val selectedChannel: LiveData<LiveChannelModel> = selectedChannelData

    private val selectedItemData = MutableLiveData<Any>()
    val selectedItem: LiveData<Any> = selectedItemData

    private val emptyData = MutableLiveData<Boolean>()
    val emptyVisible: LiveData<Boolean> = emptyData

    private val epgData = MutableLiveData<List<EPGModelDescription>?>()
    fun getEpg(): LiveData<List<EPGModelDescription>?> = epgData

    /**
     * The empty flag is posted, so these may be called off the main thread and take effect later;
     * the loading setters assign value directly and so need the main thread.
     */
    fun showEmpty() {
        emptyData.postValue(true)
    }

    fun hideEmpty() {
        emptyData.postValue(false)
    }

    fun showLoading() {
        loadingData.value = true
    }

    fun hideLoading() {
        loadingData.value = false
    }

    fun getDaoBuilder(): LiveTvDaoBuilder {
        return daoBuilder
    }

    /**
     * Starts at DEFAULT so the value!! reads in loadChannelGroup find a value; setSortOption
     * posts, so a load started right after it may still use the previous option.
     */
    private var sortOptionData = MutableLiveData<PSSortOption>(PSSortOption.DEFAULT)
    val sortOption: LiveData<PSSortOption> = sortOptionData

    fun setSortOption(psSortOption: PSSortOption) {
        sortOptionData.postValue(psSortOption)
    }

    fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
    }

    fun isFilterEnabled() = filterEnabled

    fun fetchCategories() {
        daoBuilder.searchAndSortCategory("", forceReload = true, filterEnabled = filterEnabled) { result ->
            FusionLogger.error("fetchCategories :: ${result?.size}")
            // A null result publishes nothing and leaves any earlier list in place.
            if (result != null) {
                val list = ArrayList<BaseModel>()
                list.addAll(result)

                // The list is published only once the total count arrives; with three categories,
                // observers get four entries.
                daoBuilder.searchAndSortCount("", true, isFilterEnabled()) {
                    // prepend an "All Channels" entry carrying the total channel count
                    list.add(0, TitleModel("All Channels", "$it"))
                    categoryListData.value = list
                }

            }
        }
    }

    fun loadChannelsForCategory(categoryId: String) {
        // Favorites and Recently Added run no count query; their count is just pageSize.
        when (categoryId) {
            "All Channels" -> {
                daoBuilder.searchAndSortCount("", true, filterEnabled) {
                    countData.value = it
                }
            }

            "Favorites" -> countData.value = pageSize.toLong()
            "Recently Added" -> countData.value = pageSize.toLong()
            else -> {
                daoBuilder.searchAndSortByCategoryCount(
                    categoryId,
                    "",
                    forceReload = true,
                    filterEnabled = filterEnabled
                ) {
                    countData.value = it
                }
            }
        }
    }

    fun selectItem(item: Any) {
        selectedItemData.value = item
    }

    fun selectChannel(item: LiveChannelModel) {
        selectedChannelData.value = item
    }

    /**
     * Assigns the current selection again so observers are notified once more with the same
     * channel; does nothing when no channel is selected.
     */
    fun selectCurrentChannel() {
        selectedChannel.value?.run {
            selectChannel(this)
        }
    }

    /**
     * The second argument is the page (from 1), turned into the row offset of the paged queries.
     */
    fun loadChannelGroup(categoryId: String, screenWidth: Int = -1) {

        FusionLogger.errorWithTag(tag, "getChannelGroup: catId :: $categoryId  ${sortOption.value} $screenWidth")
        // Every branch posts the category id with a list, turning a null result into an empty list
        // so observers never receive null channels.
        when (categoryId) {

            //Load all available channel
            "All Channels" -> {

                // screenWidth defaults to -1 and reaches the query only through
                // DevicePaging.convertPage.
                daoBuilder.searchAndSortPage(
                    pageSize,
                    DevicePaging.convertPage(screenWidth),
                    sortOption = sortOption.value!!,
                    forceReload = true,
                    filterEnabled = filterEnabled
                ) {
                    categoryChannelsData.value = categoryId to (it ?: emptyList())
                }
            }

            //Load favorite channels
            "Favorites" -> {

                daoBuilder.searchAndSortByFavorite("", sortOption.value!!, true, filterEnabled) {
                    categoryChannelsData.value = categoryId to (it ?: emptyList())
                }
            }

            //Load recently added channel limited by the page size
            "Recently Added" -> {

                // Unlike the other branches, this ignores the sort option and the page.
                daoBuilder.getRecentlyAdded(pageSize, filterEnabled, forceReload = true) {
                    categoryChannelsData.value = categoryId to (it ?: emptyList())
                }
            }

            else -> {

                daoBuilder.searchAndSortByCategoryPage(
                    categoryId,
                    pageSize,
                    DevicePaging.convertPage(screenWidth),
                    sortOption = sortOption.value!!,
                    forceReload = true,
                    filterEnabled = filterEnabled
                ) {
                    categoryChannelsData.value = categoryId to (it ?: emptyList())
                }
            }
        }
    }

    /**
     * The EPG result may be null, which is why epgData holds a nullable list.
     */
    fun loadEpg(id: String) {

        PurpleSDK.db.epgDesc().getEPGById(id) {
            epgData.value = it
        }
    }

}
