/*
 * Converts JSON arrays of playlist entries into ConnectionInfoModel rows. The three public entry
 * points differ only in which array they read and which login type and code they stamp on every
 * row. All of them go through connections, which reads each entry's fields and derives both the
 * connection type and the playlist type from its type field.
 */
package parser

import android.net.Uri
import app.json.JsonFieldReader
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the panel's playlist lists into connections. Each entry is
 * {"playlist_name", "type": "xtream"|"m3u", "url", "username", "password", "epg_url"}.
 */
object ConnectionListParser {
    /** The playlists a MAC address and key hold ({"data":[…]}). */
    fun parseConnectionList(entries: JSONArray): ArrayList<ConnectionInfoModel> =
        connections(entries, PSLoginType.MAC_KEY, null)

    /** The playlists of an activated device, kept under its device code. */
    fun findConnections(playlistArray: JSONArray, loginCode: String): ArrayList<ConnectionInfoModel> =
        connections(playlistArray, PSLoginType.ACTIVATE_DEVICE, loginCode)

    /** The playlists of a code's or a user's answer ("xstream" and "m3u" lists), under the request's login. */
    fun parseConnections(json: JSONObject, request: LoginRequest): ArrayList<ConnectionInfoModel> {
        val list = ArrayList<ConnectionInfoModel>()
        for (key in listOf("xstream", "m3u")) {
            // A missing array is skipped. Xtream entries come first, then m3u ones. A request
            // without a login type gets DEFAULT.
            json.optJSONArray(key)?.let { list.addAll(connections(it, request.loginType ?: PSLoginType.DEFAULT, request.loginCode)) }
        }
        return list
    }

    private fun connections(entries: JSONArray, loginType: PSLoginType, loginCode: String?): ArrayList<ConnectionInfoModel> {
        val list = ArrayList<ConnectionInfoModel>()
        for (i in 0 until entries.length()) {
            // Entries that are not JSON objects are left out rather than failing the whole list.
            val entry = entries.optJSONObject(i) ?: continue
            // The match ignores case. Any other type, including none, becomes an Xtream portal.
            val m3u = JsonFieldReader.readString(entry, "type").equals("m3u", true)
            // Example: an empty username with url …/get.php?username=demo&password=x gives "demo".
            // createdDate is the parse time. A loginCode passed in wins over the entry's own
            // login_code.
            list.add(
                ConnectionInfoModel(
                    playlistName = JsonFieldReader.readString(entry, "playlist_name"),
                    type = if (m3u) PSConnectionType.PLAYLIST else PSConnectionType.PORTAL,
                    domainUrl = JsonFieldReader.readString(entry, "url"),
                    epgUrl = JsonFieldReader.readString(entry, "epg_url"),
                    // An empty user name (an M3U entry has one) comes from its URL's query (username=):
                    // the splash reads an empty one as logged out.
                    username = JsonFieldReader.readString(entry, "username")
                        .ifEmpty { Uri.parse(JsonFieldReader.readString(entry, "url")).getQueryParameter("username") ?: "" },
                    password = JsonFieldReader.readString(entry, "password"),
                    createdDate = System.currentTimeMillis(),
                    loginType = loginType,
                    playlistType = if (m3u) PSPlaylistType.M3U else PSPlaylistType.XSTREAM,
                    loginCode = loginCode ?: JsonFieldReader.readString(entry, "login_code"),
                )
            )
        }
        return list
    }
}
