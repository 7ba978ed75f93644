/*
 * Bridges SDK callbacks into the login flow. An error is passed with code 1 to PSErrorFactory for
 * the request's error listener. A response is turned into an ip string and handed to an
 * IpResultCallback built from the same constructor values. The other callbacks do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest

import api.repository.DnsResult
import api.repository.SdkCallback
import app.json.JsonFieldReader
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import org.json.JSONObject
import java.io.InputStream

class LoginSdkCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest,
    private val deviceCode: String,
    private val appName: String
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { listener ->
            PSErrorFactory.send(t, 1, listener)
        }
    }

    override fun onSdkResponse(response: Any?) {
        val onSuccess = IpResultCallback(request, loginRequest, deviceCode, appName)
        // Any non-String response, and any exception from JSON parsing or reading the field, still
        // continues the login with an empty ip.
        try {
            (response as? String)?.let { onSuccess(JsonFieldReader.readString(JSONObject(it), "ip")) }
                ?: onSuccess("")
        } catch (e: Exception) {
            onSuccess("")
        }
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkToken(token: String) {}
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
