/*
 * Reacts to a numeric login-type result. A 1 with an unexpired app config either starts the
 * DNS-code call or reports success, while any other value or an expired config reports error 7.
 */
package com.dorvobex.purplesdk.sdkrequest

import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdknums.PSLoginType

class LoginTypeCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : (Any?) -> Unit {

    override fun invoke(msg: Any?) {
        // msg must be a Number; any other type throws ClassCastException here.
        when ((msg as Number).toInt()) {
            1 -> {
                if (!request.psData.appConfig.isExpired()) {
                    if (request.psData.appConfig.app_mode.equals("Universal", ignoreCase = true)) {
                        // Universal mode appends the login code to app_mode_universal, e.g. prefix
                        // "abc" and code "123" give "abc123".
                        request.callDNSCodeModeApi(request.psData.appConfig.app_mode_universal.plus(loginRequest.loginCode), loginRequest)
                    } else {
                        request.psCountlyEvent.sendLoginEvent(loginRequest.loginType?.name)
                        request.hSuccessListener?.invoke(1)
                    }
                } else {
                    request.hErrorListener?.let { listener ->
                        PSErrorFactory.send(null, 7, listener)
                    }
                }
            }
            else -> {
                request.hErrorListener?.let { listener ->
                    PSErrorFactory.send(null, 7, listener)
                }
            }
        }
    }
}
