/*
 * Gson maps the reply's server object; the key 247 cannot be a Kotlin name, so @SerializedName
 * binds it to jsonMember247.
 */
package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/** The server of each section; type is "XSTREAM", "M3U" or "PORTAL" (any case). */
data class ServerInfo(
    var livetv: Server,
    var movie: Server,
    var show: Server,
    @SerializedName("247") var jsonMember247: Server
) {
    data class Server(
        var type: String,
        var url: String,
        var m3url: String,
        var username: String,
        var password: String,
        var epgurl: String
    )
}
