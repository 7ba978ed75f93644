package com.dorvobex.purplesdk.sdkmodels

/** A failed SDK request: the cause, if any, and the SDK's error code. */
data class PSError(val t: Throwable?, val errorCode: Int)
