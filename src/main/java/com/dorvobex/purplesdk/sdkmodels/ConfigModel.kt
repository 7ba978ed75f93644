/*
 * Holds the panel's app config; isExpired checks it against the device clock.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * The app config served by the panel. expiry_date is in Unix seconds; endpoints are the URLs of
 * the SDK's login calls.
 */
data class ConfigModel(
    var app_mode: String? = null,
    var app_mode_universal: String? = null,
    var mackey_step: String? = null,
    var activation_step: String? = null,
    var expiry_date: Long = 0,
    var endpoints: Endpoints = Endpoints()
) {
    /**
     * Seconds times 1000 gives milliseconds: expiry_date 1700000000 becomes 1700000000000 and
     * counts as expired from that instant on; the default 0 counts as expired.
     */
    fun isExpired(): Boolean = expiry_date * 1000 <= System.currentTimeMillis()

    data class Endpoints(
        var app_api_endpoint: String = "",
        var onlineLogin: String = "",
        var onlineRegister: String = "",
        var verifyDevice: String = "",
        var playlist: String = "",
        var mackey: String = ""
    )
}
