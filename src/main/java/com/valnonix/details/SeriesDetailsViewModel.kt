/*
 * Holds the state behind a series details screen as read-only LiveData backed by private mutable
 * fields. The description and watch history are fetched through PurpleSDK and delivered with
 * postValue. The loading flag is set directly with value, so showLoading and hideLoading belong on
 * the main thread. A failed description request posts null, which lets observers tell a failure
 * apart from a screen that has not loaded yet.
 */
package com.valnonix.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel

import app.util.FusionLogger

class SeriesDetailsViewModel : ViewModel(){

    private val isLoading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = isLoading

    private val mediaInfoModel = MutableLiveData<MediaInfoModel?>()
    val mediaInfo : LiveData<MediaInfoModel?> = mediaInfoModel

    private val tmdbModel = MutableLiveData<TmdbModel>()
    val tmdb : LiveData<TmdbModel> = tmdbModel

    private val historyData = MutableLiveData<Pair<HistoryModel , SeriesModel>>()
    val history : LiveData<Pair<HistoryModel , SeriesModel>> = historyData


    /**
     * Writes the flag to the SDK's series table. onDone runs from the SDK's completion callback
     * and does nothing by default.
     */
    fun updateFavourite3(seriesId : String , favourite : Boolean, onDone: () -> Unit = {}) {
        PurpleSDK.db.series().updateFavourite(seriesId , favourite){
            onDone()
        }
    }
    
    fun loadDescription(model: SeriesModel){
        FusionLogger.debug("TAG" ,"getDescription >> call sdk ${model.series_id}")
        // series_id must be set, because !! throws before any request is built when it is null.
        // The handlers are chained onto the request, and nothing is sent until execute is called.
        PurpleSDK.getSeriesDetails(model.series_id!!).onDescriptionResponse {
            FusionLogger.debug("TAG" ,"getDescription >> res")
            mediaInfoModel.postValue(it)
        }.onError {
            FusionLogger.debug("TAG" ,"getDescription >> error=$it")
            mediaInfoModel.postValue(null)
        }.execute()
    }

    fun loadHistory(seriesModel: SeriesModel){
        // Nothing is posted when the series has no id or no history exists, so history emits only
        // complete pairs.
        seriesModel.series_id?.let {  seriesId ->
            PurpleSDK.db.history().getHistoryBySeriesId(seriesId){ historyModel ->
                historyModel?.let {
                    historyData.postValue(historyModel to seriesModel)
                }
            }
        }
    }
    
    fun hideLoading() {
        isLoading.value = false
    }
    
    fun showLoading() {
        isLoading.value = true
    }
}
