package app.auth

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.stream.ConnectionState
import app.stream.LoginRequest
import app.json.JsonFieldReader
import app.prefs.PrefKey
import app.prefs.PrefsHolder
import com.dorvobex.purplesdk.sdkrequest.PlaylistLoginCallback
import f.CountryLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses and validates authentication data
 * and persists the resulting connection info
 */
class AuthParser(
    val psData: PSDatabase,
    val psData2: ConnectionState,
    val backupDbData: BackupDbData
) {
    /**
     * SupervisorJob keeps one failed parse from cancelling later launches on this scope, and
     * Dispatchers.IO carries the JSON, database and preference work off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Parse iptv authentication base data and
     * save to database
     */
    fun parseAuthenticationData(
        apiResponse: Any?,
        builder: LoginRequest,
        onCompleteListener: (Int) -> Unit
    ) {
        scope.launch {
            try {
                // Callback codes used here: 2 for unusable input or any exception, 4 for an
                // account whose status is not Active, 3 or -1 after saving.
                if (apiResponse !is String) {
                    launchOnMain { onCompleteListener.invoke(2) }
                    return@launch
                }

                val json = JSONObject(apiResponse)
                if (!json.has("user_info")) {
                    launchOnMain { onCompleteListener.invoke(2) }
                    return@launch
                }

                val infoJson = json.getJSONObject("user_info")
                if (!infoJson.has("status")) {
                    launchOnMain { onCompleteListener.invoke(2) }
                    return@launch
                }

                val info = XstreamUserInfoModel().apply {
                    username = JsonFieldReader.readString(infoJson, "username")
                    password = JsonFieldReader.readString(infoJson, "password")
                    account_status = JsonFieldReader.readString(infoJson, "status")
                    expiry_date = JsonFieldReader.readString(infoJson, "exp_date")
                    active_connection = JsonFieldReader.readString(infoJson, "active_cons")
                    created_at = JsonFieldReader.readString(infoJson, "created_at")
                    max_connection = JsonFieldReader.readString(infoJson, "max_connections")
                    val trial = infoJson.optString("is_trial")
                    // An is_trial value that is absent, empty or the literal "null" leaves the
                    // flag null; "0" maps to "No" and any other value to "Yes".
                    set_is_trial = if (trial.isNotEmpty() && !trial.equals("null", ignoreCase = true)) {
                        if (trial.equals("0", ignoreCase = true)) "No" else "Yes"
                    } else null
                }

                // A missing or empty exp_date is stored as -1; a non-numeric value throws
                // NumberFormatException, which the catch below reports as code 2.
                val expires = if (info.expiry_date.isNullOrEmpty()) -1L else info.expiry_date?.toLong() ?: 0L
                val status = info.account_status

                // Collect allowed output formats, skipping rtmp
                val formats = ArrayList<String>()
                if (infoJson.has("allowed_output_formats")) {
                    val arr = infoJson.get("allowed_output_formats")
                    if (arr is JSONArray) {
                        for (i in 0 until arr.length()) {
                            val fmt = arr.get(i).toString()
                            // rtmp is dropped, so a list holding only rtmp yields an empty format
                            // list.
                            if (!fmt.equals("rtmp", ignoreCase = true)) {
                                formats.add(fmt)
                            }
                        }
                    }
                }

                // Parse server info
                json.optJSONObject("server_info")?.let { server ->
                    info.apply {
                        timezone = JsonFieldReader.readString(server, "timezone")
                        url = JsonFieldReader.readString(server, "url")
                        port = JsonFieldReader.readString(server, "port")
                        https_port = JsonFieldReader.readString(server, "https_port")
                        server_protocol = JsonFieldReader.readString(server, "server_protocol")
                        rtmp_port = JsonFieldReader.readString(server, "rtmp_port")
                        timestamp_now = JsonFieldReader.readString(server, "timestamp_now")
                        time_now = JsonFieldReader.readString(server, "time_now")
                    }
                    // The timezone is written to preferences before the status check, so it is
                    // stored even when the account is later rejected as inactive.
                    PrefsHolder.putString(PrefKey.PS_KEY_TIMEZONE, info.timezone ?: "")
                }

                // An absent status reads as null here and is treated as inactive, returning code
                // 4.
                if (!status.equals("Active", ignoreCase = true)) {
                    launchOnMain { onCompleteListener.invoke(4) }
                    return@launch
                }

                // Build connection info model
                val connection = ConnectionInfoModel().apply {
                    playlistName = builder.playlistName ?: "PlayList"
                    online = false
                    domainUrl = builder.domainUrl
                    username = builder.username
                    password = builder.password
                    codeModeToken = builder.codeModeToken
                    epgMode = "Normal"
                    expireDate = expires
                    epgOffset = "0"
                    groupChannelNumbering = "Yes"
                    lastLogin = false
                    isDefaultLoginProfile = true
                    isMainProfile = true
                    isSubProfile = false
                    parentProfileId = 1L
                    isDefaultSubLoginProfile = false
                    lastSubProfileLogin = false
                    loginType = builder.loginType ?: PSLoginType.DEFAULT

                    // Every login type other than ONESTREAM is saved as an Xstream portal;
                    // CODELOGIN may override this below.
                    val type = if (builder.loginType != PSLoginType.ONESTREAM) {
                        playlistType = PSPlaylistType.XSTREAM
                        PSConnectionType.PORTAL
                    } else {
                        playlistType = PSPlaylistType.ONESTREAM
                        PSConnectionType.ONESTREAM
                    }
                    this.type = type

                    playlistId = builder.playlistId

                    // Handle login code
                    if (builder.loginType == PSLoginType.LOGIN_WITH_CODE
                        || builder.loginType == PSLoginType.MAC_KEY
                        || builder.loginType == PSLoginType.ACTIVATE_DEVICE
                        || builder.loginType == PSLoginType.CODELOGIN
                    ) {
                        loginCode = builder.loginCode
                        // A code that is empty or the literal "null" falls back to the code kept
                        // in the current login details.
                        if (loginCode.isNullOrEmpty() || loginCode.equals("null", ignoreCase = true)) {
                            loginCode = psData2.connectionInfoModel.loginCode
                        }
                    }

                    // Special handling for CODELOGIN
                    if (builder.loginType == PSLoginType.CODELOGIN) {
                        codeLoginData = json.toString()
                        // For code login the credentials, token and playlist type come from the
                        // response itself rather than from the request; a livetv type other than
                        // XSTREAM or M3U keeps the type chosen above.
                        val server = Gson().fromJson(json.toString(), ModelServerInfo::class.java)
                        username = server.userInfo.username
                        password = server.userInfo.password
                        codeModeToken = server.userInfo.token

                        if (server.serverInfo.livetv.type.equals("XSTREAM", ignoreCase = true)) {
                            this.type = PSConnectionType.PORTAL
                            playlistType = PSPlaylistType.XSTREAM
                        } else if (server.serverInfo.livetv.type.equals("M3U", ignoreCase = true)) {
                            this.type = PSConnectionType.PLAYLIST
                            playlistType = PSPlaylistType.M3U
                        }
                        playlistName = builder.codeLoginPlaylistName ?: "PlayList"
                    }
                }

                psData2.connectionInfoModel = connection

                // Save to database
                val dao = psData.connectionInfoDao()
                // New records are inserted to obtain an id; existing ones are replaced in place.
                val insertedId = if (builder.isNewRecord()) {
                    dao.insertAndGetId(psData2.connectionInfoModel)
                } else {
                    dao.insertConnectionOrReplace(psData2.connectionInfoModel)
                }

                val id = insertedId.toLong()

                // Get actual inserted record
                val inserted = dao.findByCredentials(
                    psData2.connectionInfoModel.type,
                    psData2.connectionInfoModel.playlistName,
                    psData2.connectionInfoModel.domainUrl,
                    psData2.connectionInfoModel.password,
                    psData2.connectionInfoModel.username
                )
                // The row is looked up again by type, name, domain and credentials, because the
                // value returned by the insert is not used as the uid; if no row matches, uid 1 is
                // assumed.
                inserted?.let {
                    info.connectionId = it.uid
                    psData2.connectionInfoModel.uid = it.uid
                } ?: run {
                    info.connectionId = 1L
                    psData2.connectionInfoModel.uid = 1L
                }

                // Save to preferences
                PrefsHolder.prefEditor.putString(
                    "PS_KEY_CONNECTION_INFO_MODEL",
                    Gson().toJson(psData2.connectionInfoModel)
                )
                // commit writes synchronously, which is acceptable on this IO thread and makes the
                // stored model readable before the listener runs.
                PrefsHolder.prefEditor.commit()

                // Save user info
                psData.xstreamUserInfoDao().deleteAll()
                // Only one user info row is kept; the previous rows are cleared before the new one
                // is inserted.
                psData.xstreamUserInfoDao().insert(info)

                // Code 3 is reported only when the insert returned -1; every other stored id
                // yields -1 as the success result to the listener.
                val result = if (id == -1L) 3 else -1
                launchOnMain { onCompleteListener.invoke(result) }

            } catch (e: Exception) {
                launchOnMain { onCompleteListener.invoke(2) }
                e.printStackTrace()
            }
        }
    }

    /** Saves an M3U playlist login as the current connection and reports 1 once it is stored. */
    fun loginPlaylist(url: String, playlistName: String, callback: PlaylistLoginCallback) {
        scope.launch { SaveM3uLoginInDbCoroutine(callback.loginRequest, this@AuthParser) { callback(1) }.run() }
    }

    /**
     * Reports the id that the next saved connection will take, before an Xtream login is sent;
     * -1 when the connections can't be read.
     */
    fun savePlaylist(playlistName: String?, callback: (Number) -> Unit) {
        scope.launch {
            val nextId = try {
                psData.connectionInfoDao().getCount() + 1
            } catch (e: Exception) {
                -1L
            }
            launchOnMain { callback(nextId) }
        }
    }

    /** Saves the playlists of a code's answer ("xstream" and "m3u" lists): 1 saved, 8 none, 0 unreadable. */
    fun parseCodeLoginResponse(json: String, builder: LoginRequest, callback: (Any?) -> Unit) {
        scope.launch { VerifyQrPinLogin(this@AuthParser, builder, json, callback).run() }
    }

    fun parseRegisterResponse(response: Any?, callback: (Any?) -> Unit) {
        parseSuccessResponse(response as? String, callback)
    }

    /** Reports 1 for an answer whose "status" is 1, else 0. */
    fun parseSuccessResponse(json: String?, callback: (Any?) -> Unit) {
        val status = try {
            JSONObject(json ?: "").optInt("status")
        } catch (e: Exception) {
            0
        }
        scope.launch { launchOnMain { callback(if (status == 1) 1 else 0) } }
    }

    /** Saves the playlists of an activated device ({"data":[…]}) under its code and reports how many. */
    fun activateDeviceList(json: String, loginType: PSLoginType, code: String, callback: (Any?) -> Unit) {
        scope.launch {
            val count = try {
                val list = CountryLookup.findConnections(JSONObject(json).getJSONArray("data"), code)
                list.forEach { it.loginType = loginType }
                if (list.isNotEmpty()) psData.connectionInfoDao().insertConnectionList(list, code)
                list.size
            } catch (e: Exception) {
                0
            }
            launchOnMain { callback(count) }
        }
    }

    fun fetchPlaylistParseContinuation(json: String?, callback: (Any) -> Unit) {
        scope.launch { PlaylistParseContinuation(this@AuthParser, json, callback).parse() }
    }

    fun fetchFusionPlaylist(json: String?, callback: (Any) -> Unit) {
        scope.launch { with(FusionPlaylistJob(this@AuthParser, json, callback)) { parse() } }
    }

    /** Loads a saved connection by uid (null when there is none). */
    fun fetchConnection(uid: Long, callback: (ConnectionInfoModel?) -> Unit) {
        scope.launch { with(ConnectionFetchJob(this@AuthParser, uid, callback)) { fetch() } }
    }
}
