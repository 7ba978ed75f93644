/*
 * Runs searches against the PurpleSDK local database and publishes the outcome as LiveData.
 * searchCount posts the number of matches to count, and searchPage posts one page of matches to
 * results, both for the chosen stream type and with alphabetical sorting on. Results arrive in
 * callbacks and are posted with postValue, so a callback may run on any thread while observers
 * receive values on the main thread.
 */
package com.valnonix.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.device.DevicePaging

class SearchViewModel : ViewModel() {
    private val mutableResults = MutableLiveData<List<BaseModel>>()
    val results: LiveData<List<BaseModel>> = mutableResults

    private val mutableCount = MutableLiveData<Long>()
    val count: LiveData<Long> = mutableCount

    /**
     * Stream types other than LIVE, VOD and SERIES post nothing, so count keeps its previous
     * value.
     */
    fun searchCount(text: String, streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> {
                PurpleSDK.db.liveTv().searchAndSortCount(
                    text,
                    true
                ) {
                    mutableCount.postValue(it)
                }
            }
            PSStreamType.VOD -> PurpleSDK.db.vod().searchAndSortCount(text, true) {
                mutableCount.postValue(it)
            }
            PSStreamType.SERIES -> PurpleSDK.db.series().searchAndSortCount(text, true) {
                mutableCount.postValue(it)
            }
            else -> {}
        }
    }

    /**
     * The page is converted with DevicePaging.convertPage before the query, with
     * DevicePaging.PAGE_SIZE rows per page. Unlike searchCount, every type other than LIVE and VOD
     * falls through to the series search.
     */
    fun searchPage(text: String, page: Int, streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> {
                PurpleSDK.db.liveTv().searchAndSortPage(
                    DevicePaging.PAGE_SIZE,
                    DevicePaging.convertPage(page),
                    text,
                    isAlphaSort = true
                ) { channels ->
                    mutableResults.postValue(channels)
                }
            }
            PSStreamType.VOD -> PurpleSDK.db.vod().searchAndSortPage(
                DevicePaging.PAGE_SIZE,
                DevicePaging.convertPage(page),
                text,
                isAlphaSort = true
            ) { vod ->
                mutableResults.postValue(vod)
            }
            else -> PurpleSDK.db.series().searchAndSortPage(
                DevicePaging.PAGE_SIZE,
                DevicePaging.convertPage(page),
                text,
                isAlphaSort = true
            ) { series ->
                mutableResults.postValue(series)
            }
        }
    }
}
