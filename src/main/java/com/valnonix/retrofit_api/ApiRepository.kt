/*
 * Wraps four blocking Retrofit calls as single-value flows and offers callback versions that run
 * them in a private IO coroutine scope. Each callback method launches a coroutine and collects the
 * one emitted Response. It then calls onResponse with the decoded body, or onError if the call
 * throws, the body is null or decoding fails. Callbacks run on Dispatchers.IO threads, so callers
 * must change threads before touching UI.
 */
package com.valnonix.retrofit_api

import com.google.gson.Gson
import com.valnonix.models.AppAnnouncementModel
import com.valnonix.models.AppBrandingModel
import com.valnonix.models.AppNotificationModel
import app.util.FusionLogger
import com.valnonix.utils.CryptoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ApiRepository(private val apiInterface: ApiService) {
    /**
     * SupervisorJob stops one failed request from cancelling the others launched in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * execute() blocks the collecting thread and the flow emits exactly one Response; an HTTP
     * error status arrives as a Response with a null body, not as an exception.
     */
    suspend fun callGetAnnouncement() = flow {
        emit(apiInterface.fetchAnnouncement().execute())
    }

    suspend fun callGetNotification() = flow {
        emit(apiInterface.fetchNotifications().execute())
    }

    suspend fun callGetBranding(brandCode: String) = flow {
        emit(apiInterface.fetchBranding(brandCode = brandCode).execute())
    }

    suspend fun callGetDeviceAndPlaylist(
        deviceKey: String,
        deviceCode: String,
        appName: String,
        platform: String,
    ) = flow {
        // The four strings are passed by position, so their order must match the parameter order
        // of fetchDeviceByKey.
        val apiResponse =
            apiInterface.fetchDeviceByKey(deviceKey, deviceCode, appName, platform)
                .execute()

        emit(apiResponse)
    }

    fun getAnnouncement(
        onResponse: (responseBody: AppAnnouncementModel) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        scope.launch {
            // catch only sees exceptions from the request upstream; an exception thrown inside
            // onResponse is not sent to onError and ends only this coroutine.
            callGetAnnouncement()
                .flowOn(Dispatchers.IO)
                .catch { onError(it) }
                .collect { response ->
                    val responseBody = response.body()
                    if (responseBody != null) {
                        onResponse(responseBody)
                    } else {
                        // A null body, such as from a non-2xx status, is reported as a Throwable
                        // with no message.
                        onError(Throwable())
                    }
                }
        }
    }

    fun getNotifications(
        onResponse: (responseBody: AppNotificationModel) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        scope.launch {
            callGetNotification()
                .flowOn(Dispatchers.IO)
                .catch { onError(it) }
                .collect { response ->
                    val responseBody = response.body()
                    if (responseBody != null) {
                        onResponse(responseBody)
                    } else {
                        onError(Throwable())
                    }
                }
        }
    }

    fun getBranding(
        brandCode: String,
        onResponse: (responseBody: AppBrandingModel) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        scope.launch {
            callGetBranding(brandCode)
                .flowOn(Dispatchers.IO)
                .catch { onError(it) }
                .collect { response ->
                    val responseBody = response.body()
                    // The panel may send the branding encrypted; the native library decrypts it.
                    val branding = responseBody?.let {
                        try {
                            // If decryption or Gson parsing throws, the exception goes to onError
                            // and return@collect skips the null check below, so only one callback
                            // fires.
                            Gson().fromJson(CryptoUtils.decryptBrandingResponse(it), AppBrandingModel::class.java)
                        } catch (e: Exception) {
                            onError(e)
                            return@collect
                        }
                    }
                    if (branding != null) {
                        onResponse(branding)
                    } else {
                        // Reached when the body was null or Gson returned null for the decrypted
                        // text.
                        onError(Throwable())
                    }
                }
        }
    }


    fun getDevice(
        deviceKey: String,
        deviceCode: String,
        appName: String,
        onResponse: (responseBody: String) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        scope.launch {
            // The platform argument is fixed to "Android"; callers pass only the other three
            // values.
            callGetDeviceAndPlaylist(deviceKey, deviceCode, appName, "Android")
                .flowOn(Dispatchers.IO)
                .catch {
                    // Failures here are logged before being passed on, unlike in the other three
                    // methods.
                    FusionLogger.error("getDevice >> device : e=$it ")
                    onError(it)
                }.collect { response ->
                    val responseBody = response.body()
                    // A body only if the HTTP status was successful; it is parsed and
                    // re-serialized, and a body that is not JSON is reported through onError.
                    if (responseBody != null) {
                        // The body stays open until the re-serialized JSON has been delivered
                        responseBody.use { res ->
                            val json = try {
                                // Parsing and calling toString() returns compact JSON; for
                                // example, a body of { "id" : 5 } is delivered as {"id":5}. A
                                // top-level array or plain text throws instead.
                                JSONObject(res.string()).toString()
                            } catch (e: Exception) {
                                onError(e)
                                return@collect
                            }
                            onResponse(json)
                        }
                    } else {
                        onError(Throwable())
                    }
                }
        }
    }

}
