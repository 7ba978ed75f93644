package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Embedded
import androidx.room.Relation

/** A channel with its guide programmes and their descriptions. */
data class LiveChannelWithEpgModel(
    @Embedded var liveChannel: LiveChannelModel? = null,
    @Relation(parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    var epgList: ArrayList<EPGModel> = ArrayList(),
    @Relation(parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    var epgDescriptionList: ArrayList<EPGModelDescription> = ArrayList()
)
