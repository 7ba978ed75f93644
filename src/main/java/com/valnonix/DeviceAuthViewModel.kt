/*
 * Exposes four LiveData streams that a screen observes for SDK login, branding, config and
 * device-code verification. Each fetch method starts an asynchronous call and posts both the
 * success value and the error into the same holder, so observers receive Any and must check the
 * runtime type. postValue lets callbacks arrive off the main thread, but only the latest value
 * posted before the main thread runs is delivered. Device verification chains two steps: a
 * repository lookup, then PurpleSDK parsing of its result.
 */
package com.valnonix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.FusionLogger
import com.valnonix.retrofit_api.ApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError

class DeviceAuthViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    /**
     * Each private mutable holder is exposed read-only through the LiveData field after it, so
     * only this class can post.
     */
    private val authResult = MutableLiveData<Any>()
    val authLiveData: LiveData<Any> = authResult
    private val loginResult = MutableLiveData<Any>()
    val loginLiveData: LiveData<Any> = loginResult
    private val configResult = MutableLiveData<Any>()
    val configLiveData: LiveData<Any> = configResult
    private var verifyResult = MutableLiveData<Any>()
    val verifyLiveData: LiveData<Any> = verifyResult

    /**
     * The SDK's success or error object is posted unwrapped.
     */
    fun authLogin() {

        PurpleSDK.authLogin().onResponse {
            authResult.postValue(it)
        }.onError {
            authResult.postValue(it)
        }.execute()
    }

    fun fetchAppBranding(){

        // Passes a fixed "no" as the first argument; success and failure both go to loginResult.
        apiRepository.getBranding("no", {
            loginResult.postValue(it)
        }, {
            loginResult.postValue(it)
        })

    }

    /**
     * Neither parameter is used; the config URL is the application's (MyApplication.url) and debug
     * mode is always off.
     */
    fun fetchConfig(firebaseAppName: String, packageName: String) {
        PurpleSDK.getConfigFromAPI(MyApplication.url).setIsDebug(false).onResponse {
            configResult.postValue(it)
        }.onError {
            configResult.postValue(it)
        }.execute()
    }

    fun verifyDeviceCode(deviceKey: String, deviceCode: String, appName: String) {
        // Parsing starts only after the lookup succeeds, and its result or error both land in
        // verifyResult.
        apiRepository.getDevice(deviceKey, deviceCode, appName, {
            PurpleSDK.parseFusionPlaylist(it).onResponse {
                FusionLogger.error("verifyDeviceCode res $it")
                verifyResult.postValue(it)
            }.onError {
                FusionLogger.error("verifyDeviceCode err $it")
                verifyResult.postValue(it)
            }.execute()
        }, {
            // A failed device lookup skips parsing and posts its error as a transport failure (1).
            verifyResult.postValue(PSError(it, 1))
        })
    }
}
