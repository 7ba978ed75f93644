/*
 * Exposes the home screen's state as LiveData filled by asynchronous PurpleSDK queries. The home
 * rows load as a chain: the history callback starts the live-channel query, whose handler starts
 * the VOD query, whose handler starts the series query, and each step posts its list into this
 * view model's fields. Details and EPG loads run on their own.
 */
package com.valnonix.dashboard.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import app.util.FusionLogger

class HomeViewModel : ViewModel() {

    /**
     * Internal rather than private, so the handler classes in this module can post the results of
     * the chained queries.
     */
    internal val _liveChannels = MutableLiveData<List<LiveChannelModel>?>()
    val liveChannels: LiveData<List<LiveChannelModel>?> = _liveChannels

    private val _history = MutableLiveData<List<HistoryModel>?>()
    val history: LiveData<List<HistoryModel>?> = _history

    internal val _vod = MutableLiveData<List<VodModel>?>()
    val vod: LiveData<List<VodModel>?> = _vod

    internal val _series = MutableLiveData<List<SeriesModel>?>()
    val series: LiveData<List<SeriesModel>?> = _series

    /**
     * Holds a model of any type, and setItem posts it, so a read right after setItem may still see
     * the old value.
     */
    private val _item = MutableLiveData<Any>()
    val item: LiveData<Any> = _item

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _details = MutableLiveData<MediaInfoModel?>()
    val details: LiveData<MediaInfoModel?> = _details

    private val _epg = MutableLiveData<List<EPGModelDescription>?>()
    val epg: LiveData<List<EPGModelDescription>?> = _epg

    private val _dialog = MutableLiveData<Boolean>()
    val dialog: LiveData<Boolean> = _dialog

    fun setItem(item: Any) {
        _item.postValue(item)
    }

    fun showLoading() {
        // Assigning value, unlike postValue, updates at once and is only allowed on the main
        // thread.
        _loading.value = true
    }

    fun hideLoading() {
        _loading.value = false
    }

    fun showDialog() {
        _dialog.value = true
    }

    // Loads the channels watched last, then live channels, VOD and series, each step starting the next.
    fun loadLastPlayedLive() {
        PurpleSDK.db.history()
            .getLastPlayedList(PSStreamType.LIVE, 20) {
                _history.postValue(it)
                PurpleSDK.db.liveTv()
                    .getRecentlyAdded(48, checkParental = true, callBack = LiveChannelsHandler(this))
            }
    }

    fun republishItem() {
        // Posting the current object again makes active observers receive it a second time, and
        // nothing happens if no item was set yet.
        item.value?.let { setItem(it) }
    }

    fun loadDetails(streamType: PSStreamType, model: Any) {
        // Any stream type other than VOD takes the series branch. The model must therefore be a
        // VodModel for VOD and a SeriesModel otherwise, with a non-null id, or the cast or !!
        // throws.
        if (streamType == PSStreamType.VOD) {
            FusionLogger.debug("TAG", "getDescription >> HOME called ............")
            PurpleSDK.getVodDetails((model as VodModel).stream_id!!)
                .onDescriptionResponse {
                    FusionLogger.debug("TAG", "getDescription >> HOME res=========")
                    _details.postValue(it)
                }.onError { it: PSError ->
                    FusionLogger.debug("TAG", "getDescription >> HOME error=========$it")
                    // A failed lookup posts null, so observers of details must treat null as an
                    // error.
                    _details.postValue(null)
                }.execute()
        } else {
            PurpleSDK.getSeriesDetails((model as SeriesModel).series_id!!)
                .onDescriptionResponse {
                    _details.postValue(it)
                }.onError {
                    _details.postValue(null)
                }.execute()
        }
    }

    fun loadEpg(id: String) {
        PurpleSDK.db.epgDesc()
            .getEPGById(
                id
            ) {
                _epg.postValue(it)
            }
    }
}
