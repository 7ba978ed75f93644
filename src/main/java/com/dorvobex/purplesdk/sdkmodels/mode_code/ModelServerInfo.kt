/*
 * Maps a code login's JSON reply through Gson; the snake_case keys server_info and user_info land
 * in the camel-case properties.
 */
package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/** The reply of a code login: the servers of each section and the account. */
data class ModelServerInfo(
    @SerializedName("server_info") var serverInfo: ServerInfo,
    @SerializedName("user_info") var userInfo: UserInfo
) {
    data class UserInfo(var username: String?, var password: String?, var token: String?)
}
