/*
 * Turns login replies, M3U playlists, player_api lists and catch-up listings into database rows
 * and preference entries for the current connection. Work starts on the IO-backed scope or in the
 * caller's coroutine, and results go back through launchOnMain as status codes, counts, errors or
 * maps. Several jobs are handed to helper classes that receive this parser, so they share its
 * database and ConnectionState. The ConnectionState's connectionInfoModel is the shared state:
 * parseAuthenticationData replaces it and sets its uid, and every fetch parser reads that uid to
 * decide which connection's rows it deletes and rewrites.
 */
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
import parser.ConnectionListParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.stream.StreamDefaults
import android.util.Base64
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import m3u.readM3u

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
     * The SupervisorJob keeps one failed launch from cancelling the other jobs started here, and
     * Dispatchers.IO lets the database and JSON work block without holding the main thread.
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
        // Result codes sent to onCompleteListener: 2 for a non-string, unparsable or incomplete
        // reply or any exception, 4 for an account whose status is not Active, 3 when the insert
        // reports -1, and -1 otherwise.
        scope.launch {
            try {
                if (apiResponse !is String) {
                    launchOnMain { onCompleteListener.invoke(2) }
                    return@launch
                }

                // A malformed string throws JSONException here, which the catch below turns into
                // code 2.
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

                // The field values go through JsonFieldReader.readString, and the model is built
                // before the status check so that the server block below can add to it.
                val info = XstreamUserInfoModel().apply {
                    username = JsonFieldReader.readString(infoJson, "username")
                    password = JsonFieldReader.readString(infoJson, "password")
                    account_status = JsonFieldReader.readString(infoJson, "status")
                    expiry_date = JsonFieldReader.readString(infoJson, "exp_date")
                    active_connection = JsonFieldReader.readString(infoJson, "active_cons")
                    created_at = JsonFieldReader.readString(infoJson, "created_at")
                    max_connection = JsonFieldReader.readString(infoJson, "max_connections")
                    // optString gives "" for a missing key and "null" for a JSON null, so both
                    // count as no answer. "0" becomes "No", and any other value, such as "1",
                    // becomes "Yes".
                    val trial = infoJson.optString("is_trial")
                    set_is_trial = if (trial.isNotEmpty() && !trial.equals("null", ignoreCase = true)) {
                        if (trial.equals("0", ignoreCase = true)) "No" else "Yes"
                    } else null
                }

                // A null or empty exp_date gives -1. Otherwise the text is parsed, so "86400"
                // gives 86400L and a non-numeric value throws NumberFormatException, which reports
                // 2.
                val expires = if (info.expiry_date.isNullOrEmpty()) -1L else info.expiry_date?.toLong() ?: 0L
                val status = info.account_status

                // Collect allowed output formats, skipping rtmp
                val formats = ArrayList<String>()
                if (infoJson.has("allowed_output_formats")) {
                    val arr = infoJson.get("allowed_output_formats")
                    if (arr is JSONArray) {
                        for (i in 0 until arr.length()) {
                            val fmt = arr.get(i).toString()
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
                    // A missing time zone is stored as an empty string, which replaces any earlier
                    // value.
                    PrefsHolder.putString(PrefKey.PS_KEY_TIMEZONE, info.timezone ?: "")
                }

                // The Kotlin equals extension accepts a null receiver, so an account with no
                // status text lands here and reports 4, as does "Disabled".
                if (!status.equals("Active", ignoreCase = true)) {
                    launchOnMain { onCompleteListener.invoke(4) }
                    return@launch
                }

                // Build connection info model
                val connection = ConnectionInfoModel().apply {
                    // These are fixed defaults for a new profile. Only the name, credentials,
                    // token, expiry, login type and playlist id come from the request.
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

                    // Every login type except ONESTREAM, including a null one, is stored as an
                    // Xtream portal. The CODELOGIN branch below may override this.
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
                        // The fallback reads the loginCode of the connection currently held in
                        // ConnectionState, so it must run before that model is replaced further
                        // down.
                        loginCode = builder.loginCode
                        if (loginCode.isNullOrEmpty() || loginCode.equals("null", ignoreCase = true)) {
                            loginCode = psData2.connectionInfoModel.loginCode
                        }
                    }

                    // Special handling for CODELOGIN
                    if (builder.loginType == PSLoginType.CODELOGIN) {
                        // For CODELOGIN the credentials and token come from the reply, read
                        // through Gson as ModelServerInfo, and not from the request. A livetv type
                        // other than XSTREAM or M3U keeps the portal settings chosen above. A
                        // missing block raises an exception that reports 2.
                        codeLoginData = json.toString()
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

                // From this point the shared state holds the new profile, so the fetch parsers use
                // it even if a later step fails.
                psData2.connectionInfoModel = connection

                // Save to database
                val dao = psData.connectionInfoDao()
                // A new record is inserted and its id is returned. Otherwise the existing row is
                // inserted or replaced, and that return value is compared with -1 below.
                val insertedId = if (builder.isNewRecord()) {
                    dao.insertAndGetId(psData2.connectionInfoModel)
                } else {
                    dao.insertConnectionOrReplace(psData2.connectionInfoModel)
                }

                // Get actual inserted record
                val inserted = dao.findByCredentials(
                    psData2.connectionInfoModel.type,
                    psData2.connectionInfoModel.playlistName,
                    psData2.connectionInfoModel.domainUrl,
                    psData2.connectionInfoModel.password,
                    psData2.connectionInfoModel.username
                )
                // The uid is taken from the row found by type, name, URL, password and username.
                // If no row matches, both models fall back to uid 1.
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
                PrefsHolder.prefEditor.commit()

                // Save user info
                psData.xstreamUserInfoDao().deleteAll()
                psData.xstreamUserInfoDao().insert(info)

                // The caller gets 3 only when the insert reported -1, and -1 in every other case,
                // including the replace path when it does not return -1.
                val result = if (insertedId == -1L) 3 else -1
                launchOnMain { onCompleteListener.invoke(result) }

            } catch (e: Exception) {
                launchOnMain { onCompleteListener.invoke(2) }
                e.printStackTrace()
            }
        }
    }

    /** Saves an M3U playlist login as the current connection and reports 1 once it is stored. */
    fun loginPlaylist(url: String, playlistName: String, callback: PlaylistLoginCallback) {
        // The request is taken from the callback itself, and the callback is invoked with 1 after
        // the job's run completes.
        scope.launch { SaveM3uLoginInDbCoroutine(callback.loginRequest, this@AuthParser) { callback(1) }.run() }
    }

    /**
     * Reports the id that the next saved connection will take, before an Xtream login is sent;
     * -1 when the connections can't be read.
     */
    fun savePlaylist(playlistName: String?, callback: (Number) -> Unit) {
        scope.launch {
            val nextId = try {
                // The value is the row count plus one, so four saved connections give 5. Any
                // database exception gives -1L instead.
                psData.connectionInfoDao().getCount() + 1
            } catch (e: Exception) {
                -1L
            }
            launchOnMain { callback(nextId) }
        }
    }

    /** Saves the playlists of a code's answer ("xstream" and "m3u" lists): 1 saved, 8 none, 0 unreadable. */
    fun parseCodeLoginResponse(json: String, builder: LoginRequest, callback: (Any?) -> Unit) {
        // All parsing and saving happens inside VerifyQrPinLogin, which receives this parser for
        // database access.
        scope.launch { VerifyQrPinLogin(this@AuthParser, builder, json, callback).run() }
    }

    /**
     * Registration uses the same "status" check as parseSuccessResponse.
     */
    fun parseRegisterResponse(response: Any?, callback: (Any?) -> Unit) {
        // A response that is not a String becomes null, which parses as an empty object and so
        // reports 0.
        parseSuccessResponse(response as? String, callback)
    }

    /** Reports 1 for an answer whose "status" is 1, else 0. */
    fun parseSuccessResponse(json: String?, callback: (Any?) -> Unit) {
        val status = try {
            // optInt gives 0 when "status" is missing and also converts numeric strings, so
            // {"status":"1"} reports 1. Parsing runs on the caller's thread, and only the callback
            // is posted.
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
                // A reply without a "data" array throws, so the count is 0. Each found connection
                // then takes the caller's login type in place of whatever the parser set.
                val list = ConnectionListParser.findConnections(JSONObject(json).getJSONArray("data"), code)
                list.forEach { it.loginType = loginType }
                // An empty list skips the insert but still reports 0 through the callback.
                if (list.isNotEmpty()) psData.connectionInfoDao().insertConnectionList(list, code)
                list.size
            } catch (e: Exception) {
                0
            }
            launchOnMain { callback(count) }
        }
    }

    /**
     * Parsing and the callback are handled by PlaylistParseContinuation, started on the IO scope.
     */
    fun fetchPlaylistParseContinuation(json: String?, callback: (Any) -> Unit) {
        scope.launch { PlaylistParseContinuation(this@AuthParser, json, callback).parse() }
    }

    /**
     * FusionPlaylistJob does the parsing, and its parse is called inside with on the IO scope.
     */
    fun fetchFusionPlaylist(json: String?, callback: (Any) -> Unit) {
        scope.launch { with(FusionPlaylistJob(this@AuthParser, json, callback)) { parse() } }
    }

    /** Loads a saved connection by uid (null when there is none). */
    fun fetchConnection(uid: Long, callback: (ConnectionInfoModel?) -> Unit) {
        // ConnectionFetchJob performs the lookup and calls back with the row or null.
        scope.launch { with(ConnectionFetchJob(this@AuthParser, uid, callback)) { fetch() } }
    }

    // Fetch: the lists, the M3U playlist and the catch-up listing that PSFetchDataRequest
    // downloads, parsed and stored for the current connection. Each listener runs on the main
    // thread.

    /** The live channels of an M3U playlist replace the connection's channels. */
    suspend fun parseAuthStream(inputStream: InputStream, onComplete: () -> Unit) {
        try {
            // The uid of whichever connection ConnectionState holds picks the rows that are
            // replaced, so it must be set before this runs.
            val connectionId = psData2.connectionInfoModel.uid
            // The favourite names are copied into a mutable list so that each one can be claimed
            // once. With "News" saved once and two channels titled "News", only the first channel
            // is marked favourite.
            val favourites = ArrayList(psData.favouriteDao().getFavouriteLiveChannelNames(connectionId))
            val parental = psData.parentalControlDao().getLiveCategoryNames(connectionId, true)
            val entries = readM3u(inputStream).filter { it.streamType == PSStreamType.LIVE }
            // Groups keep their first-seen order, so entries in groups A, B, A get category
            // indexes 0, 1, 0.
            val groups = entries.map { it.group }.distinct()
            val channels = ArrayList<LiveChannelModel>()
            entries.forEachIndexed { index, entry ->
                channels.add(LiveChannelModel().apply {
                    this.connectionId = connectionId
                    // Numbering starts at 1 and counts only the live entries, skipping the films
                    // and series in the same file.
                    num = index + 1L
                    name = entry.title
                    stream_type = "live"
                    // The URL itself is the id, which PSUrlRequest plays as it is.
                    stream_id = entry.url
                    stream_icon = entry.attributes["tvg-logo"]
                    epg_channel_id = entry.attributes["tvg-id"]
                    category_id = entry.group
                    category_name = entry.group
                    default_category_index = groups.indexOf(entry.group)
                    tv_archive = "0"
                    // remove returns true only for the first channel carrying a favourite title
                    // and takes that title out of the list.
                    favourite = favourites.remove(entry.title)
                    parental_control = parental.contains(entry.group)
                })
            }
            // The old channels are deleted before the insert, so the list is replaced, not
            // appended.
            psData.liveChannelDao().deleteChannels(connectionId)
            psData.liveChannelDao().insertChannels(channels)
            // The refresh record stores the number of channels just inserted for this connection.
            saveRefreshData(PSStreamType.LIVE, channels.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onComplete runs after a failure too, and the exception is printed but not passed on.
        launchOnMain { onComplete() }
    }

    /**
     * The package-qualified name calls the top-level parseM3uVod. Without it, the call would
     * resolve to this member and recurse.
     */
    suspend fun parseM3uVod(inputStream: InputStream, onComplete: () -> Unit) =
        app.auth.parseM3uVod(this, inputStream, onComplete)

    /** The series entries of an M3U playlist replace the connection's series, one row each. */
    suspend fun parseSeriesStream(inputStream: InputStream, onComplete: () -> Unit) {
        try {
            // As with live channels, the current connection's uid chooses which series rows are
            // replaced.
            val connectionId = psData2.connectionInfoModel.uid
            val favourites = ArrayList(psData.favouriteDao().getFavouriteSeriesNames(connectionId))
            val parental = psData.parentalControlDao().getSeriesCategoryNames(connectionId, true)
            // Only series entries are kept, each one a row whose series_id is the entry's URL.
            val entries = readM3u(inputStream).filter { it.streamType == PSStreamType.SERIES }
            val groups = entries.map { it.group }.distinct()
            val series = ArrayList<SeriesModel>()
            entries.forEachIndexed { index, entry ->
                series.add(
                    SeriesModel(
                        connectionId = connectionId, num = index + 1L, default_category_index = groups.indexOf(entry.group),
                        category_id = entry.group, category_name = entry.group, name = entry.title, series_id = entry.url,
                        stream_type = "series", cover = entry.attributes["tvg-logo"],
                        favourite = favourites.remove(entry.title), parental_control = parental.contains(entry.group)
                    )
                )
            }
            // Deleting by connection first leaves only this playlist's series for that connection.
            psData.seriesDao().deleteByConnection(connectionId)
            psData.seriesDao().insertSeries(series)
            saveRefreshData(PSStreamType.SERIES, series.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener gets no error, whether or not parsing succeeded.
        launchOnMain { onComplete() }
    }

    /** The movies of a player_api list replace the connection's movies; null reaches onComplete on success. */
    suspend fun parseVod(
        psLoginType: PSLoginType,
        categoryList: ArrayList<CategoryModel>,
        strDataArray: String,
        onComplete: (Throwable?) -> Unit
    ) {
        // The try is an expression, so error is null after a full save, or the exception that
        // stopped it.
        val error = try {
            val connectionId = psData2.connectionInfoModel.uid
            val favourites = ArrayList(psData.favouriteDao().getFavouriteVodNames(connectionId))
            val parental = psData.parentalControlDao().getVodCategoryNames(connectionId, true)
            val movies = ArrayList<VodModel>()
            for (item in streamItems(psLoginType, strDataArray)) {
                // An empty or missing category_id is treated as "0" when matching the category
                // list.
                val categoryId = item.text("category_id").ifEmpty { "0" }
                val category = categoryList.firstOrNull { it.categoryId == categoryId }
                // A movie whose category isn't in the list is named "Uncategorized" and takes
                // categoryList.size as its index. With three categories it gets index 3, after
                // every listed category.
                val categoryName = category?.categoryName ?: "Uncategorized"
                val name = item.text("name")
                // An unreadable num becomes 0, and is_adult is true only for the text "1".
                movies.add(
                    VodModel(
                        connectionId = connectionId, num = item.text("num").toLongOrNull() ?: 0,
                        default_category_index = category?.categoryIndex ?: categoryList.size,
                        category_id = categoryId, category_name = categoryName, stream_type = item.text("stream_type"),
                        stream_id = item.text("stream_id"), name = name, stream_icon = item.text("stream_icon"),
                        year = item.text("year"), rating = item.text("rating"), rating_5based = item.text("rating_5based"),
                        added = item.text("added"), custom_sid = item.text("custom_sid"),
                        container_extension = item.text("container_extension"), direct_source = item.text("direct_source"),
                        is_adult = item.text("is_adult") == "1", tmdb_id = item.text("tmdb_id"),
                        favourite = favourites.remove(name), parental_control = parental.contains(categoryName)
                    )
                )
            }
            // The movie list is replaced only after every item has been read, so a parse error
            // leaves the old movies in place.
            psData.vodDao().deleteVodByConnection(connectionId)
            psData.vodDao().insertVods(movies)
            saveRefreshData(PSStreamType.VOD, movies.size)
            null
        } catch (e: Exception) {
            e
        }
        // Success and failure both reach onComplete, with null or the exception.
        launchOnMain { onComplete(error) }
    }

    /** The series of a player_api list replace the connection's series; null reaches onComplete on success. */
    suspend fun parseSeries(
        psLoginType: PSLoginType,
        categoryList: ArrayList<CategoryModel>,
        strDataArray: String,
        onComplete: (Throwable?) -> Unit
    ) {
        // This follows parseVod, with the series fields and the series tables.
        val error = try {
            val connectionId = psData2.connectionInfoModel.uid
            val favourites = ArrayList(psData.favouriteDao().getFavouriteSeriesNames(connectionId))
            val parental = psData.parentalControlDao().getSeriesCategoryNames(connectionId, true)
            val series = ArrayList<SeriesModel>()
            for (item in streamItems(psLoginType, strDataArray)) {
                // An empty category_id becomes "0", and unknown categories sort after the known
                // ones, as for movies.
                val categoryId = item.text("category_id").ifEmpty { "0" }
                val category = categoryList.firstOrNull { it.categoryId == categoryId }
                val categoryName = category?.categoryName ?: "Uncategorized"
                val name = item.text("name")
                // backdrop_path may be an array or text. An array gives its first element, so an
                // empty array gives "", while a plain string is used as it stands.
                series.add(
                    SeriesModel(
                        connectionId = connectionId, num = item.text("num").toLongOrNull() ?: 0,
                        default_category_index = category?.categoryIndex ?: categoryList.size,
                        category_id = categoryId, category_name = categoryName, name = name,
                        series_id = item.text("series_id"), stream_type = "series", plot = item.text("plot"),
                        cast = item.text("cast"), director = item.text("director"), genre = item.text("genre"),
                        releaseDate = item.text("releaseDate"), last_modified = item.text("last_modified"),
                        year = item.text("year"), rating = item.text("rating"), rating_5based = item.text("rating_5based"),
                        backdrop = item.optJSONArray("backdrop_path")?.optString(0) ?: item.text("backdrop_path"),
                        youtube_trailer = item.text("youtube_trailer"), episode_run_time = item.text("episode_run_time"),
                        cover = item.text("cover"), tmdb_id = item.text("tmdb_id"),
                        favourite = favourites.remove(name), parental_control = parental.contains(categoryName)
                    )
                )
            }
            // As with movies, the replace runs only after the whole list has been read.
            psData.seriesDao().deleteByConnection(connectionId)
            psData.seriesDao().insertSeries(series)
            saveRefreshData(PSStreamType.SERIES, series.size)
            null
        } catch (e: Exception) {
            e
        }
        launchOnMain { onComplete(error) }
    }

    /**
     * The work is done by an UpdateRefreshData job created with this parser and the stream type.
     */
    suspend fun updateRefreshData(streamType: PSStreamType) = UpdateRefreshData(this, streamType).run()

    /**
     * A null stream type adds nothing.
     */
    suspend fun addCategoryData(streamType: PSStreamType?, categories: ArrayList<CategoryModel>) {
        if (streamType != null) AddCategoryData(this, streamType, categories).run()
    }

    /**
     * Both the stream id and the year must be non-null for the update to run, while the stream
     * type may be null.
     */
    suspend fun updateReleaseYear(streamType: PSStreamType?, streamId: String?, releaseYear: String?) {
        if (streamId != null && releaseYear != null) UpdateReleaseYear(streamType, this, streamId, releaseYear).run()
    }

    /**
     * A channel's get_simple_data_table listing: the programmes that have an archive, by day
     * (dd-MM-yyyy in the guide's time zone), titles and descriptions Base64-decoded. An unreadable
     * listing gives an empty map.
     */
    suspend fun parseCatchup(
        response: String,
        streamId: String,
        onComplete: (HashMap<String, ArrayList<CatchupShowModel>>) -> Unit
    ) {
        // Days that were filled before an exception stay in the map, so a listing that breaks
        // partway through gives a partial result, not an empty one.
        val byDay = HashMap<String, ArrayList<CatchupShowModel>>()
        try {
            // The guide's time zone comes from settings, and the default is used when the setting
            // or its lookup result is null.
            val zone = PrefsHolder.pref.getString(PrefKey.PS_KEY_SETTINGS_TIME_ZONE.name, StreamDefaults.DEFAULT_TIME_ZONE)
            val dayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            dayFormat.timeZone = TimeZone.getTimeZone(zone ?: StreamDefaults.DEFAULT_TIME_ZONE)
            // A reply with no epg_listings array gives an empty loop and therefore an empty map.
            val listings = JSONObject(response).optJSONArray("epg_listings") ?: JSONArray()
            for (i in 0 until listings.length()) {
                val item = listings.getJSONObject(i)
                // Only programmes whose has_archive is exactly "1" are listed.
                if (item.text("has_archive") != "1") continue
                // Invalid Base64 in a title or description throws, which ends the loop and keeps
                // only the days built so far.
                val show = CatchupShowModel(
                    id = item.text("id"),
                    stream_id = streamId,
                    programTitle = decodeBase64(item.text("title")),
                    description = decodeBase64(item.text("description")),
                    start_timestamp = item.text("start_timestamp").toLongOrNull() ?: 0,
                    stop_timestamp = item.text("stop_timestamp").toLongOrNull() ?: 0
                )
                // Timestamps are in seconds and are multiplied by 1000 for Date. A missing start
                // becomes 0 and is filed under the day of timestamp 0 in the chosen zone.
                byDay.getOrPut(dayFormat.format(Date(show.start_timestamp * 1000))) { ArrayList() }.add(show)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        launchOnMain { onComplete(byDay) }
    }

    /** The stream entries of a list reply: a bare array, or OneStream's "content" array. */
    private fun streamItems(psLoginType: PSLoginType, json: String): List<JSONObject> {
        // A OneStream reply without a "content" array gives no items, while any other login type
        // must send a bare array or the parse throws.
        val array = if (psLoginType == PSLoginType.ONESTREAM) {
            JSONObject(json).optJSONArray("content") ?: JSONArray()
        } else {
            JSONArray(json)
        }
        // Entries that are not JSON objects are dropped, so a list of mixed values keeps only its
        // objects.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

    private fun JSONObject.text(key: String): String = JsonFieldReader.readString(this, key)

    /**
     * Base64.DEFAULT accepts padded text with line breaks, and the bytes are read as UTF-8.
     */
    private fun decodeBase64(text: String): String = String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)

    /**
     * The record is keyed by the current connection's uid and the stream type, and its count is
     * the number of rows just stored.
     */
    private suspend fun saveRefreshData(streamType: PSStreamType, count: Int) {
        val refreshData = RefreshDataModel()
        refreshData.connectionId = psData2.connectionInfoModel.uid
        refreshData.streamType = streamType
        refreshData.count = count
        psData.refreshDataDao().updateAndInsertRefreshData(refreshData)
    }
}
