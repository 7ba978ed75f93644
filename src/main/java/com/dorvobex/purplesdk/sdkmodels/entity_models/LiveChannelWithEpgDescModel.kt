package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Embedded
import androidx.room.Relation

/** A channel with its guide descriptions. */
data class LiveChannelWithEpgDescModel(
    @Embedded var liveChannel: LiveChannelModel? = null,
    @Relation(parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    var epgDescriptionList: ArrayList<EPGModelDescription> = ArrayList()
)
