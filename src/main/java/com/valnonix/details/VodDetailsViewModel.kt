/*
 * Holds the state behind a movie details screen as LiveData and loads the description, TMDB data
 * and watch history through PurpleSDK. A successful description response posts the media info and
 * then passes its tmdb_id and name to loadTmdb. TMDB data therefore follows the description
 * without a separate call from the screen. A failed description posts null to mediaInfo, and no
 * TMDB request is made.
 */
package com.valnonix.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel

import app.util.FusionLogger

import app.device.StringUtils

class VodDetailsViewModel : ViewModel(){

    private val isLoading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = isLoading

    private val mediaInfoModel = MutableLiveData<MediaInfoModel?>()
    val mediaInfo : LiveData<MediaInfoModel?> = mediaInfoModel

    private val tmdbModel = MutableLiveData<TmdbModel>()
    val tmdb : LiveData<TmdbModel> = tmdbModel

    private val historyData = MutableLiveData<Pair<HistoryModel , VodModel>>()
    val history : LiveData<Pair<HistoryModel , VodModel>> = historyData


    fun updateFavourite2(streamId : String , favourite : Boolean, onDone: () -> Unit = {}) {
        PurpleSDK.db.vod().updateFavourite(streamId , favourite){
            onDone()
        }
    }
    
    fun loadDescription(model: VodModel){
        FusionLogger.debug("TAG" ,"getDescription >> called ............")
        // stream_id must be non-null, because !! throws otherwise. The request runs only once
        // execute is called, and it posts mediaInfo before it starts the TMDB lookup.
        PurpleSDK.getVodDetails(model.stream_id!!).onDescriptionResponse {
            FusionLogger.debug("TAG" ,"getDescription >> res=========")
            mediaInfoModel.postValue(it)
            loadTmdb(it.tmdb_id , it.name)
        }.onError {
            FusionLogger.debug("TAG" ,"getDescription >> error=========$it")
            mediaInfoModel.postValue(null)
        }.execute()
    }

    fun loadHistory(vodModel: VodModel){
        // When the movie has no stream_id or no history is stored for it, nothing is posted, so
        // observers only ever receive complete pairs.
        vodModel.stream_id?.let {  vod_stream_id ->
            PurpleSDK.db.history().getHistoryByStreamId(vod_stream_id){ historyModel ->
                historyModel?.let {
                    historyData.postValue(historyModel to vodModel)
                }
            }
        }
    }

    fun loadTmdb( tmdbId : String? , movieName : String?) {
        // No request is made when StringUtils.isEmpty reports tmdbId as empty. Only onTmdbResponse
        // is attached, so a failed lookup posts nothing and tmdb keeps its previous value.
        if (!StringUtils.isEmpty(tmdbId)) {
            PurpleSDK.getVodTMDBDetails("YOUR_TMDB_API_KEY" , tmdbId?:"" , movieName?:"")
                .onTmdbResponse {
                tmdbModel.postValue(it)
            }.execute()
        }
    }
    
    fun hideLoading() {
        isLoading.value = false
    }
    
    fun showLoading() {
        isLoading.value = true
    }
}
