/*
 * Turns each login step's asynchronous result into the next PSLoginRequest step or a final report
 * to the request's listeners. Every outcome leaves through the private succeed and fail
 * extensions, so the listeners and the login event are touched in one place. SdkCallback
 * implementations extend LoginReplyCallback and override only onSdkResponse; the others are plain
 * function objects. Chained flows pass one LoginRequest along: MacKeyInitCallback leads to
 * mackeyLogin, IpResultCallback to activateDeviceLogin and ActivateDeviceLoginCallback to
 * fetchActivateDeviceList.
 */
package com.dorvobex.purplesdk.sdkrequest

import api.repository.DnsLoopingCall
import api.repository.DnsResult
import api.repository.SdkCallback
import app.json.JsonFieldReader
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream
import kotlinx.coroutines.launch
import login.LoginRequests
import org.json.JSONObject

/**
 * The continuations of the login flows of PSLoginRequest. Each reports to the request's listeners:
 * 1 on success, else an error code (1 transport, 2 unusable answer, 3 not saved, 4 account not
 * Active, 6 missing credential, 7 rejected, 8 no playlist).
 */
private fun PSLoginRequest.succeed(loginRequest: LoginRequest) {
    // The login event goes out before the success listener runs, even when no success listener is
    // set.
    psCountlyEvent.sendLoginEvent(loginRequest.loginType?.name)
    hSuccessListener?.invoke(1)
}

private fun PSLoginRequest.fail(code: Int, t: Throwable? = null) {
    // With no error listener set, the code is dropped; nothing is thrown here.
    hErrorListener?.let { PSErrorFactory.send(t, code, it) }
}

/** An SdkCallback that handles only the answer; a transport failure is error 1. */
abstract class LoginReplyCallback(private val request: PSLoginRequest) : SdkCallback {
    /**
     * Every transport failure becomes code 1 with its Throwable as cause, whatever the step.
     */
    override fun onSdkError(t: Throwable) = request.fail(1, t)
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}

/** M3U login: the playlist saved (1), or error 3. */
class PlaylistLoginCallback(
    private val request: PSLoginRequest,
    private val url: String,
    val loginRequest: LoginRequest
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // Only exactly 1 succeeds; any other result is error 3 with no cause.
        if (result == 1) request.succeed(loginRequest) else request.fail(3)
    }
}

/** Xtream (and code) login: the portal's answer is parsed and the connection saved. */
class LoginSavedCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : LoginReplyCallback(request) {
    override fun onSdkResponse(response: Any?) {
        // The parser's codes 3 and -1 both end as success; any other code reaches the error
        // listener unchanged, e.g. 4 stays 4.
        request.psAuthData.parseAuthenticationData(response, loginRequest) { code ->
            if (code == 3 || code == -1) request.succeed(loginRequest) else request.fail(code)
        }
    }
}

/** MAC key login, step 1: the public IP, then the device is verified with the key. */
class MacKeyInitCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest,
    private val macKey: String,
    private val appName: String
) : LoginReplyCallback(request) {
    override fun onSdkResponse(response: Any?) {
        // A response that is not a String, or text that JSONObject cannot parse, leaves the IP
        // empty, and the key step still runs with it.
        val ip = try {
            (response as? String)?.let { JsonFieldReader.readString(JSONObject(it), "ip") } ?: ""
        } catch (e: Exception) {
            ""
        }
        request.mackeyLogin(loginRequest, ip, macKey, appName)
    }
}

/** Device activation, step 2: the public IP is known, the device is verified with its code. */
class IpResultCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest,
    private val deviceCode: String,
    private val appName: String
) : (String) -> Unit {
    override fun invoke(ipAddress: String) = request.activateDeviceLogin(loginRequest, ipAddress, deviceCode, appName)
}

/** User id and PIN, QR code: the answer's playlists are saved (1), none is error 8. */
class UserIdPinCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : LoginReplyCallback(request) {
    override fun onSdkResponse(response: Any?) {
        // A non-String response is parsed as empty text. A result of 1 succeeds; another Int is
        // passed on as the code and anything else becomes 2, e.g. 8 stays 8 and null gives 2.
        request.psAuthData.parseCodeLoginResponse(response as? String ?: "", loginRequest) { result ->
            if (result == 1) request.succeed(loginRequest) else request.fail(result as? Int ?: 2)
        }
    }
}

/** User id and PIN registration: the answer's status. */
class UserIdPinRegisterCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : LoginReplyCallback(request) {
    override fun onSdkResponse(response: Any?) {
        // Reporting is left to QrCodeRegisterCallback, built with the same request and
        // LoginRequest.
        request.psAuthData.parseRegisterResponse(response, QrCodeRegisterCallback(request, loginRequest))
    }
}

/** A registration's status: 1 registered, else error 2. */
class QrCodeRegisterCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The check uses equals on the boxed result, so only an Int 1 succeeds; a Long 1L or the
        // text "1" gives error 2.
        if (result == 1) request.succeed(loginRequest) else request.fail(2)
    }
}

/** MAC key login, last step: the key's playlists saved (1), or error 8. */
class MacKeyPlaylistCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : LoginReplyCallback(request) {
    override fun onSdkResponse(response: Any?) {
        // A count above zero succeeds, and 0 or less is error 8; a response that is not a String
        // reaches the parser as null.
        request.psAuthData.fetchPlaylistParseContinuation(response as? String) { count ->
            if ((count as Int) > 0) request.succeed(loginRequest) else request.fail(8)
        }
    }
}

/** Device activation, step 3: a verified device goes on to its playlists; a refused one is error 7. */
class ActivateDeviceLoginCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A 1 starts the playlist fetch and reports nothing yet; anything else is error 7 with no
        // cause.
        if (result == 1) request.fetchActivateDeviceList(loginRequest) else request.fail(7)
    }
}

/** Device activation, last step: the device's playlists saved (1), or error 8. */
class ActivateDeviceListCallback(
    private val loginRequest: LoginRequest,
    private val request: PSLoginRequest
) : (Any?) -> Unit {
    /**
     * A null or non-Int count is taken as 0 and gives error 8, while 3 succeeds. The constructor
     * takes loginRequest before request, the reverse of the other callbacks.
     */
    override fun invoke(count: Any?) {
        if ((count as? Int ?: 0) > 0) request.succeed(loginRequest) else request.fail(8)
    }
}

/** Login with code in the Universal mode: the playlists saved (1), or error 8. */
class DnsCodeModeCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Only 1 succeeds; every other result, whatever its code, is reported as error 8.
        if (result == 1) request.succeed(loginRequest) else request.fail(8)
    }
}

/**
 * DNS login: the portal login is tried on the chosen DNS; the server that answers becomes the
 * connection's domain, and its answer is parsed like an Xtream login's.
 */
class DnsLoginAction(
    private val loginRequest: LoginRequest,
    private val request: PSLoginRequest
) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        // Without a DNS the flow stops with error 6 before any call is made; fail returns Unit, so
        // the elvis can return it directly.
        val dns = loginRequest.dns ?: return request.fail(6, IllegalStateException("Do not forget to pass required credential"))
        val entries = listOf(DnsResult(LoginRequests.loginUrl(dns), LoginRequests.loginBody(username, password), dns))
        val repository = request.psApiRepository
        val callback = object : LoginReplyCallback(request) {
            override fun onSdkResponse(response: Any?) {}
            override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {
                // The domain is written into the LoginRequest first, so the parser receives a
                // request that already holds the answering server's domain.
                loginRequest.domainUrl = dnsInfoModel.domain
                LoginSavedCallback(request, loginRequest).onSdkResponse(response)
            }
        }
        // The call runs in the repository's scope, so invoke returns at once and the outcome
        // reaches the listeners later through the callback.
        repository.scope.launch { DnsLoopingCall(entries, repository, callback).callDnsLoopingApi(this) }
    }
}
