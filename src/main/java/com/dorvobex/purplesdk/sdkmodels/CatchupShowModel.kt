package com.dorvobex.purplesdk.sdkmodels

/** A past programme of a catch-up channel. Timestamps in Unix seconds. */
data class CatchupShowModel(
    var id: String? = null,
    var stream_id: String? = null,
    var programTitle: String? = null,
    var description: String? = null,
    var start_timestamp: Long = 0,
    var stop_timestamp: Long = 0
)
