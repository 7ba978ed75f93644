/*
 * Holds login state: fetchPlaylist asks ApiRepository for a device, parses the reply with
 * PurpleSDK and publishes the parsed result or a PSError on result. The three public
 * MutableLiveData fields are signals that callers set and LoginActivity observes.
 */
package com.valnonix.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnonix.retrofit_api.ApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError

class LoginViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    private val resultSource = MutableLiveData<Any>()
    /**
     * Typed Any because it carries either a success value or a PSError, so observers must check
     * the type.
     */
    val result = resultSource as LiveData<Any>

    var connectionCheck = MutableLiveData<Boolean>()
    var finishSignal = MutableLiveData<Boolean>()
    var navigationTarget = MutableLiveData<String>()


    fun fetchPlaylist(deviceKey: String, deviceCode: String, appName: String) {
        // Every outcome goes through postValue, which may be called from any thread.
        apiRepository.getDevice(deviceKey, deviceCode, appName, { it ->
            PurpleSDK.parseFusionPlaylist(it)
                .onResponse { result ->
                    resultSource.postValue(result)
                }.onError { error ->
                    resultSource.postValue(error)
                }
                .execute()
        }, {
            // A failed request is a transport failure (1), not a saved playlist.
            resultSource.postValue(PSError(it, 1))
        })
    }

}
