/*
 * Wraps the code and cause in a PSError and calls the listener synchronously.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError

/** Hands an error code, with its cause if any, to a request's error listener. */
object PSErrorFactory {
    fun send(t: Throwable?, code: Int, listener: (PSError) -> Unit) = listener(PSError(t, code))
}
