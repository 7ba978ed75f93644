/*
 * Turns a DNS login response into connection settings: if the response passes the validity check,
 * its JSON is parsed into the shared connection model using the request's DNS settings, and the
 * callback then gets 1 on the main thread; otherwise it gets 0.
 */
package app.auth

import app.stream.LoginOptions
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import login.ResponseChecker
import login.DnsConfigParser
import org.json.JSONObject

suspend fun parseDnsLogin(
    responseJson: String,
    loginInfo: LoginRequest,
    authData: AuthParser,
    callback: (Int) -> Unit
) {
    try {
        if (!ResponseChecker.isInvalidResponse(responseJson)) {
            val param = LoginOptions(0).apply {
                dnsMode = loginInfo.dnsMode
                dnsSource = loginInfo.dnsSource
                dnsOptions = loginInfo.dnsOptions
            }
            val psConnectionModel = authData.psData2.connectionInfoModel
            // A missing login code is stored as an empty string, so the model always ends up
            // holding a non-null value.
            psConnectionModel.loginCode = loginInfo.loginCode ?: ""
            val responseObj = JSONObject(responseJson)
            DnsConfigParser.parse(responseObj, psConnectionModel, param)
            launchOnMain {
                callback(1)
            }
        } else {
            launchOnMain { callback(0) }
        }
    } catch (e: Exception) {
        // A malformed JSON string or an error thrown while parsing also ends here, so the caller
        // gets 0 rather than an exception.
        launchOnMain { callback(0) }
    }
}
