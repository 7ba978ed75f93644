/*
 * Parses a server playlist response into connection records, stores them through the connection
 * DAO, refreshes the connection cached in preferences from the stored copy, and then reports a
 * count to the caller on the main thread. Each path ends by posting the callback: the parsed list
 * size on success, and 0 for missing input, an unrecognised response or any exception.
 */
package app.auth

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import parser.ConnectionListParser
import app.json.JsonFieldReader
import app.prefs.PrefsHolder
import org.json.JSONArray
import org.json.JSONObject

internal class PlaylistParseContinuation(
    private val service: AuthParser,
    private val playlistJson: String?,
    private val callback: (Int) -> Unit
) {
    suspend fun parse() {
        try {
            val json = playlistJson
            if (json != null) {
                val responseJson = JSONObject(json)
                val arrayByData: JSONArray? = responseJson.optJSONArray("data")
                if (arrayByData != null) {
                    val list: ArrayList<ConnectionInfoModel> =
                        ConnectionListParser.parseConnectionList(arrayByData)
                    if (list.isNotEmpty()) {
                        val dao = service.psData.connectionInfoDao()
                        // The whole list is stored under the login code of its first entry.
                        dao.insertConnectionList(list, list[0].loginCode)
                    }
                    // Refresh the cached connection from the stored copy
                    if (PrefsHolder.hasConnectionInfoModel()) {
                        val dao = service.psData.connectionInfoDao()
                        // Re-reading by uid makes the preferences copy match the row now in the
                        // database; if no row is found, the cached value stays as it was.
                        val connectionInfoModel = dao.getByUid(PrefsHolder.connectionInfoModel().uid)
                        if (connectionInfoModel != null) {
                            PrefsHolder.prefEditor.putString(
                                "PS_KEY_CONNECTION_INFO_MODEL",
                                Gson().toJson(connectionInfoModel)
                            )
                            // commit writes synchronously, so the new value is saved before the
                            // callback is posted.
                            PrefsHolder.prefEditor.commit()
                        }
                    }
                    launchOnMain {
                        callback(list.size)
                    }
                } else if (JsonFieldReader.readString(responseJson, "error")
                        .equals("Playlist not found for this Mac Address", true)
                ) {
                    val dao = service.psData.connectionInfoDao()
                    // This runs only when the error text matches the message above, ignoring case.
                    dao.markAllDeletedFromServer()
                    launchOnMain {
                        callback(0)
                    }
                } else {
                    launchOnMain {
                        callback(0)
                    }
                }
            } else {
                launchOnMain {
                    callback(0)
                }
            }
        } catch (exc: Exception) {
            launchOnMain {
                callback(0)
            }
        }
    }
}
