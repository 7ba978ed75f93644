/*
 * Maps a numeric result to the MAC-key step: 1 fetches the playlist for the login request, and any
 * other value sends error 7.
 */
package com.dorvobex.purplesdk.sdkrequest

import app.stream.LoginRequest

class MacKeyLoginCallback(
    private val request: PSLoginRequest,
    private val loginRequest: LoginRequest
) : (Any?) -> Unit {

    override fun invoke(msg: Any?) {
        when ((msg as Number).toInt()) {
            1 -> request.fetchMacKeyPlaylist(loginRequest)
            else -> {
                request.hErrorListener?.let { listener ->
                    PSErrorFactory.send(null, 7, listener)
                }
            }
        }
    }
}
