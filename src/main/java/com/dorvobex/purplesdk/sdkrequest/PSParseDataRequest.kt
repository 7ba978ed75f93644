/*
 * Parses a response string into playlist data through AuthParser and reports the outcome to
 * listeners supplied by the caller. Callers chain onResponse and onError on ParseDataBuilder, then
 * call execute, which creates a fresh request, copies the listeners in and runs init. App types 0
 * and 1 use different parser calls, each turning the parser's integer result into success code 1
 * or an error code.
 */
package com.dorvobex.purplesdk.sdkrequest

import app.auth.AuthParser
import com.dorvobex.purplesdk.sdkmodels.PSError
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PSParseDataRequest : KoinComponent {

    private val TAG = "PSParseDataRequest"
    private var hSuccessListener: ((Int) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null

    /**
     * Resolved from Koin on first access, so only when init reaches a parser call.
     */
    private val psAuthData: AuthParser by lazy { get() }

    // Builder that collects the response and listeners, then starts the parse request
    class ParseDataBuilder() : PSLoginRequestBuilder {

        private var hResponse: String? = null
        private var hAppType: Int? = null

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null

        constructor(response: String, appType: Int) : this() {
            hResponse = response
            hAppType = appType
        }

        override fun onResponse(listener: (Int) -> Unit): ParseDataBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): ParseDataBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Accepted for the interface but changes nothing here.
         */
        override fun setAsDefaultProfile(): ParseDataBuilder {
            return this
        }

        fun execute() {
            val data = PSParseDataRequest()
            data.hSuccessListener = hSuccessListener
            data.hErrorListener = hErrorListener
            data.init(hResponse, hAppType)
        }
    }

    private fun init(
        response: String?,
        appType: Int?
    ) {
        // A null appType, or any value other than 0 or 1, runs no parser and calls neither
        // listener.
        if (appType != null && appType == 0) {
            // A positive count means success, and zero or negative sends error 8; result must be
            // an Int or the cast throws.
            psAuthData.fetchPlaylistParseContinuation(response) { result ->
                if ((result as Int) > 0) {
                    hSuccessListener?.invoke(1)
                } else {
                    hErrorListener?.let { listener ->
                        PSErrorFactory.send(null, 8, listener)
                    }
                }
            }
        } else if (appType != null && appType == 1) {
            // -1 maps to error 15 and 0 to error 8, while any other value, including other
            // negatives, counts as success.
            psAuthData.fetchFusionPlaylist(response) { msg ->
                when ((msg as Int)) {
                    -1 -> {
                        hErrorListener?.let { listener ->
                            PSErrorFactory.send(null, 15, listener)
                        }
                    }
                    0 -> {
                        hErrorListener?.let { listener ->
                            PSErrorFactory.send(null, 8, listener)
                        }
                    }
                    else -> {
                        hSuccessListener?.invoke(1)
                    }
                }
            }
        }
    }
}
