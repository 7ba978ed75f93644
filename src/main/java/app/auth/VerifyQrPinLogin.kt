/*
 * Handles a login payload by reading connection lists from a JSON string, storing them under the
 * request's login type, and then passing a result code to the callback on the main thread. The
 * codes are 1 when connections were found, 8 when the list keys are missing, are not arrays or
 * give no connections, and 0 when the payload is not a string or an exception is thrown.
 */
package app.auth

import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import parser.ConnectionListParser
import org.json.JSONArray
import org.json.JSONObject

class VerifyQrPinLogin(
    private val authData: AuthParser,
    private val request: LoginRequest,
    private val data: Any?,
    private val resultCallback: (Int) -> Unit
)
{
    suspend fun run()
    {
        try
        {
            val dataString = data as? String
            if (dataString != null)
            {
                val rootJson = JSONObject(dataString)
                if (rootJson.has("xstream") && rootJson.has("m3u"))
                {
                    // Only one of the two keys has to be an array; if neither is, the result is 8.
                    if (rootJson.get("xstream") is JSONArray || rootJson.get("m3u") is JSONArray)
                    {
                        val connections = ConnectionListParser.parseConnections(rootJson, request)
                        val loginModeInfo = request.loginType
                        // A null login type on the request falls back to PSLoginType.DEFAULT.
                        authData.psData.connectionInfoDao().insertConnectionsForLoginType(connections, loginModeInfo ?: PSLoginType.DEFAULT)
                        launchOnMain()
                        {
                            if(connections.size > 0)
                            {
                                resultCallback.invoke(1)
                            }
                            else
                            {
                                resultCallback.invoke(8)
                            }
                        }
                    }
                    else
                    {
                        launchOnMain {
                            resultCallback.invoke(8)
                        }
                    }
                }
                else
                {
                    launchOnMain {
                        resultCallback.invoke(8)
                    }
                }
            }
            else
            {
                launchOnMain {
                    resultCallback.invoke(0)
                }
            }
        }
        catch (e: Exception)
        {
            // JSON parse errors and failures while parsing or storing connections end up here and
            // report 0.
            launchOnMain { resultCallback.invoke(0) }
        }
    }
}
