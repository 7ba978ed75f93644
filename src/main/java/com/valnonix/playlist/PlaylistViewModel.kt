/*
 * Holds the playlist screen's state as LiveData, with private mutable fields exposed as read-only
 * views. The fetch methods query the SDK database asynchronously and publish the refresh-model
 * count and the active or deleted connections. `switchProfile` and `loadFusionPlaylist` start
 * network-backed SDK calls and publish whatever outcome arrives.
 */
package com.valnonix.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnonix.retrofit_api.ApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

class PlaylistViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    private val tag = "PlaylistViewModel"

    private val _refreshCount = MutableLiveData<Int>()
    val refreshCount: LiveData<Int> = _refreshCount

    private val _switchProfileResult = MutableLiveData<Any>()
    val switchProfileResult: LiveData<Any> = _switchProfileResult

    private var _activeConnections = MutableLiveData<List<ConnectionInfoModel>>()
    val activeConnections: LiveData<List<ConnectionInfoModel>> = _activeConnections

    private var _deletedConnections = MutableLiveData<List<ConnectionInfoModel>>()
    val deletedConnections: LiveData<List<ConnectionInfoModel>> = _deletedConnections

    private var _playlistError = MutableLiveData<Any>()
    val playlistError: LiveData<Any> = _playlistError

    fun fetchRefreshCount() {
        // Only the size of the refresh model list is published, not the list itself.
        PurpleSDK.db.refreshData().getRefreshModelList { list ->
            _refreshCount.value = list.size
        }
    }

    fun fetchActiveConnections() {
        PurpleSDK.db.connection().getActiveConnections { profiles ->
            _activeConnections.value = profiles
        }
    }

    fun fetchDeletedConnections() {
        PurpleSDK.db.connection().getDeletedConnections { profiles ->
            _deletedConnections.value = profiles
        }
    }

    /**
     * A failed request reports from an IO thread, so the result is posted.
     */
    fun switchProfile(profileId: Long) {
        // Success and error both land in `switchProfileResult`, so observers must tell them apart
        // by the object's type.
        PurpleSDK.switchProfile(profileId).onResponse {
            _switchProfileResult.postValue(it)
        }.onError {
            _switchProfileResult.postValue(it)
        }.execute()
    }

    fun loadFusionPlaylist(deviceKey: String, deviceCode: String, appName: String) {
        // First fetches the device from the API, then passes it to the SDK's fusion parser. The
        // parser's response, its error and a failed device request all go to `playlistError`.
        apiRepository.getDevice(deviceKey, deviceCode, appName, { api ->
            PurpleSDK.parseFusionPlaylist(api).onResponse {
                _playlistError.value = it
            }.onError {
                _playlistError.value = it
            }.execute()
        }, { error ->
            _playlistError.postValue(error)
        })
    }
}
