/*
 * Holds the favorites screen's state as pairs of LiveData: a private mutable holder and a
 * read-only public getter for observers. Favorites and EPG entries come from PurpleSDK database
 * callbacks. Media details come from PurpleSDK VOD or series detail requests, whose error path
 * posts null. Selection, loading and dialog flags change only when callers invoke the matching
 * methods.
 */
package com.valnonix.dashboard.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.FusionLogger
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class FavoriteViewModel : ViewModel() {
    private val favoritesData = MutableLiveData<List<BaseModel>>()
    val favorites: LiveData<List<BaseModel>> get() = favoritesData


    /**
     * Replaces the favorites list with whatever the callback returns, using setValue rather than
     * postValue, so the callback must run on the main thread.
     */
    fun loadFavorites() {
        PurpleSDK.db.favorite().getAllFavouriteData(true) {
            favoritesData.value = it
        }
    }

    private val selectedData = MutableLiveData<Any>()
    val selectedItem: LiveData<Any> get() = selectedData

    fun showDialog() {
        dialogData.value = true
    }

    /**
     * postValue delivers later on the main thread, so selectedItem.value can still hold the
     * previous item right after this call, and rapid posts collapse into the last one.
     */
    fun selectItem(item: Any) {
        selectedData.postValue(item)
    }

    // Re-emits the current selection, if any.
    fun confirmSelection() {
        selectedItem.value?.let { (selectItem(it)) }
    }

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData

    fun showLoading() {
        loadingData.value = true
    }

    fun hideLoading() {
        loadingData.value = false
    }

    private val mediaInfoData = MutableLiveData<MediaInfoModel?>()
    val mediaInfo: LiveData<MediaInfoModel?> get() = mediaInfoData

    /**
     * Any stream type other than VOD is handled as a series, so model must be a VodModel for VOD
     * and a SeriesModel otherwise, or the cast throws; a null stream_id or series_id throws
     * through !!.
     */
    fun loadDescription(streamType: PSStreamType, model: Any) {
        FusionLogger.debug(
            "TAG", "getDescription >> fav frag  called ")
        if(streamType==PSStreamType.VOD) {
            PurpleSDK.getVodDetails((model as VodModel).stream_id!!)
                .onDescriptionResponse {
                    FusionLogger.debug(
                        "TAG",
                        "getDescription >>  fav frag response========="
                    )
                    mediaInfoData.postValue(it)
                }.onError {
                    FusionLogger.debug(
                        "TAG", "getDescription >>  fav frag error=========" + it
                    )
                    // A failed lookup posts null, so observers can tell a failure apart from no
                    // response yet.
                    mediaInfoData.postValue(null)
                }.execute()
        }
        else{
            PurpleSDK.getSeriesDetails((model as SeriesModel).series_id!!)
                .onDescriptionResponse{
                    mediaInfoData.postValue(it)
                }
                .onError{
                    mediaInfoData.postValue(null)
                }
                .execute()
        }
    }

    private val epgListData = MutableLiveData<List<EPGModelDescription>>()
    val epgList: LiveData<List<EPGModelDescription>> get() = epgListData

    fun loadEpg(id: String) {
        // Each call replaces the whole EPG list with the rows the database returns for this id.
        PurpleSDK.db.epgDesc().getEPGById(id) {
            epgListData.postValue(it)
        }
    }


    /**
     * Although it is declared after showDialog, it is initialized when the object is constructed,
     * so it exists before any method runs.
     */
    private val dialogData = MutableLiveData<Boolean>()
    val dialogShown: LiveData<Boolean> get() = dialogData


}
