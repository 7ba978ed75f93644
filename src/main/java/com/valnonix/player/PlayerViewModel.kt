/*
 * Loads live TV, EPG and catch-up data from the SDK database and exposes each result through its
 * own LiveData for the player screen to observe. Each load method starts an asynchronous SDK
 * query, and the query's callback delivers the result with postValue, so results may arrive from
 * any thread. The isFilterActive flag chooses between whole-list queries and paged queries in
 * loadCategoryChannels. Favourite and parental-control updates go straight to the SDK, with no-op
 * completions by default.
 */
package com.valnonix.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.DevicePaging
import app.util.FusionLogger
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class PlayerViewModel : ViewModel() {
    /**
     * Each private mutable holder is exposed read-only through the LiveData field declared right
     * after it, so only this class can post to it.
     */
    private val epgDescriptionsData = MutableLiveData<List<EPGModelDescription>>()
    val epgDescriptions: LiveData<List<EPGModelDescription>> = epgDescriptionsData

    private val channelCountData = MutableLiveData<Long>()
    val channelCount: LiveData<Long> = channelCountData

    private val categoryChannelsData = MutableLiveData<List<BaseModel>>()
    val categoryChannels: LiveData<List<BaseModel>> = categoryChannelsData

    private val searchResultsData = MutableLiveData<List<BaseModel>>()
    val searchResults: LiveData<List<BaseModel>> = searchResultsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val recentChannelsData = MutableLiveData<List<BaseModel>>()
    val recentChannels: LiveData<List<BaseModel>> = recentChannelsData

    private val catchupShowsData = MutableLiveData<HashMap<String, ArrayList<CatchupShowModel>>>()
    val catchupShows: LiveData<HashMap<String, ArrayList<CatchupShowModel>>> = catchupShowsData

    /**
     * When true, loadCategoryChannels fetches the full matching list instead of one page. It is
     * read when loading starts, so callers must set it before they load.
     */
    var isFilterActive: Boolean = false

    /**
     * pageSize is the number of rows requested per page. pageLimit is the same 25000 as a Long: it
     * is posted as the count for Recently Added and Favorites, and it caps Recently Added when
     * filtering.
     */
    private val pageSize = 25000
    private val pageLimit = 25000L

    /**
     * Posts the SDK's descriptions for this EPG id to epgDescriptions unchanged.
     */
    fun loadEpgDescription(id: String) {
        PurpleSDK.db.epgDesc().getEPGById(id) { epgDescriptionsData.postValue(it) }
    }

    fun loadChannelCategories() {
        // The category list goes to recentChannels, not to a categories field, so observers of
        // recentChannels receive this list.
        PurpleSDK.db.liveTv().getChannelCategories { recentChannelsData.postValue(it) }
    }

    /**
     * Picks the count source by category name. All Channels counts every channel. Recently Added
     * and Favorites skip the query and post the fixed 25000. Any other value is treated as a
     * category id and counted within that category.
     */
    fun loadChannelCount(categoryId: String) {
        when (categoryId) {
            "All Channels" -> PurpleSDK.db.liveTv().searchAndSortCount(null, true, false) {
                channelCountData.postValue(it)
            }
            "Recently Added" -> channelCountData.postValue(pageLimit)
            "Favorites" -> channelCountData.postValue(pageLimit)
            else -> PurpleSDK.db.liveTv()
                .searchAndSortByCategoryCount(categoryId, null, null, true, false) {
                    channelCountData.postValue(it)
                }
        }
    }

    /**
     * Every branch posts to categoryChannels. With isFilterActive the whole list is loaded.
     * Otherwise page goes through DevicePaging.convertPage and 25000 rows are requested, except
     * that Recently Added and Favorites ignore page.
     */
    fun loadCategoryChannels(categoryId: String, page: Int) {
        if (isFilterActive) {
            when (categoryId) {
                "All Channels" -> PurpleSDK.db.liveTv()
                    .searchAndSort(null, null, true, false, 0) {
                        categoryChannelsData.postValue(it)
                    }
                "Recently Added" -> PurpleSDK.db.liveTv()
                    .getRecentlyAdded(pageLimit.toInt(), false, true) {
                        categoryChannelsData.postValue(it)
                    }
                "Favorites" -> PurpleSDK.db.liveTv()
                    .searchAndSortByFavorite(null, null, true, false) {
                        categoryChannelsData.postValue(it)
                    }
                else -> PurpleSDK.db.liveTv()
                    .searchAndSortByCategory(categoryId, null, null, true, false) {
                        categoryChannelsData.postValue(it)
                    }
            }
        } else {
            when (categoryId) {
                "All Channels" -> PurpleSDK.db.liveTv()
                    .searchAndSortPage(pageSize, DevicePaging.convertPage(page), null, null, true, false) {
                        // A null page result becomes an empty list here and in the Favorites and
                        // category branches below, so observers get no null from those three
                        // paths.
                        categoryChannelsData.postValue(it ?: emptyList())
                    }
                "Recently Added" -> PurpleSDK.db.liveTv()
                    .getRecentlyAdded(pageSize, false, true) {
                        categoryChannelsData.postValue(it)
                    }
                "Favorites" -> PurpleSDK.db.liveTv()
                    .searchAndSortByFavorite("", null, true, false) {
                        categoryChannelsData.postValue(it ?: emptyList())
                    }
                else -> PurpleSDK.db.liveTv().searchAndSortByCategoryPage(
                    categoryId,
                    pageSize,
                    DevicePaging.convertPage(page),
                    null,
                    null,
                    true,
                    false
                ) { categoryChannelsData.postValue(it ?: emptyList()) }
            }
        }
    }

    /**
     * Forwards to the SDK's VOD favourite update. onDone defaults to a no-op, so callers that need
     * no completion can leave it out.
     */
    fun updateVodFavourite(streamId: String, isFavourite: Boolean, onDone: () -> Unit = NoOpVodFavourite) {
        PurpleSDK.db.vod().updateFavourite(streamId, isFavourite, onDone)
    }

    /**
     * Same as updateVodFavourite, but keyed by a series id.
     */
    fun updateSeriesFavourite(seriesId: String, isFavourite: Boolean, onDone: () -> Unit = NoOpSeriesFavourite) {
        PurpleSDK.db.series().updateFavourite(seriesId, isFavourite, onDone)
    }

    /**
     * Only live channels are updated; any other BaseModel is ignored and its onDone is never
     * called. A null category_id is sent as an empty string.
     */
    fun updateParentalControl(model: BaseModel, onDone: () -> Unit = NoOpParentalControl) {
        if (model is LiveChannelModel) {
            PurpleSDK.db.liveTv()
                .updateParentalControl(model.category_id ?: "", model.parental_control, onDone)
        }
    }

    fun loadCatchupShows(streamId: String) {
        StringBuilder().append("getDescriptionForChannel: ").append(streamId)
        // A successful response posts the map of catch-up shows, and an error posts null, so
        // observers of catchupShows must treat null as the failure case.
        PurpleSDK.getCatchup(streamId)
            .onCatchupResponse { catchupShowsData.postValue(it) }
            .onError { catchupShowsData.postValue(null) }
            .execute()
    }

    /**
     * Uses setValue, unlike the loaders, so showLoading and hideLoading must be called on the main
     * thread.
     */
    fun showLoading() {
        loadingData.value = true
    }

    fun hideLoading() {
        loadingData.value = false
    }

    fun loadCategories() {
        // Category search results go to searchResults, unlike loadChannelCategories, which posts
        // to recentChannels.
        FusionLogger.debug("PlayerViewModel", "getChannelCategories >> ")
        PurpleSDK.db.liveTv()
            .searchAndSortCategory("", null, true, false) { searchResultsData.postValue(it) }
    }
}
