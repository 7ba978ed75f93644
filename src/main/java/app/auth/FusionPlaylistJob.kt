/*
 * Parses a JSON device reply, stores the connections found in its playlist_name array, and reports
 * a count to the callback through launchOnMain. Missing text, a missing data object or a missing
 * array reports 0. Any exception also reports 0. An expired or inactive device reports -1.
 * Connections are written before the success callback runs, so the count refers to rows already
 * inserted.
 */
package app.auth

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import parser.ConnectionListParser
import app.json.JsonFieldReader
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class FusionPlaylistJob(
    private val service: AuthParser,
    private val jsonText: String?,
    private val callback: (Int) -> Unit
) {

    suspend fun CoroutineScope.parse() {
        try {
            val rawJson = jsonText
            if (rawJson == null) {
                launchOnMain { callback(0) }
                return
            }

            // JSONObject throws on malformed text, and the catch below turns that into 0.
            val root = JSONObject(rawJson)
            val data = root.optJSONObject("data")
            if (data == null) {
                launchOnMain { callback(0) }
                return
            }

            val deviceCode = JsonFieldReader.readString(data, "device_code")
            val playlistArray = data.optJSONArray("playlist_name")
            if (playlistArray == null) {
                launchOnMain { callback(0) }
                return
            }

            // -1 reports an expired or inactive device, checked before anything is stored, so
            // its connections are not kept.
            if (data.optInt("is_expired") == 1 || data.optInt("device_status") == 0) {
                launchOnMain { callback(-1) }
                return
            }

            val connections = ConnectionListParser.findConnections(
                playlistArray = playlistArray,
                loginCode = deviceCode
            )

            if (connections.isNotEmpty()) {
                val connectionDao = service.psData.connectionInfoDao()
                // The whole list is stored under the first connection's loginCode.
                connectionDao.insertConnectionList(connections, connections[0].loginCode)
            }

            // An empty result skips the dao and reports 0, the same value as the failure paths.
            launchOnMain { callback(connections.size) }
        } catch (e: Exception) {
            // Errors from parsing and from the insert both land here.
            launchOnMain { callback(0) }
        }
    }
}
