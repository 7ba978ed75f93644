package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSReminderStatus

/** A catch-up reminder: a channel with the programme it is set for (DDL of migration 2 to 3). */
@Entity
data class LiveChannelModelForSc(
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
    val channelUid: Int = 0,
    val connection_id: Int = 0,
    val category_id: String? = null,
    val channel_count_per_group: Int = 0,
    val category_name: String? = null,
    val num: Int = 0,
    val name: String? = null,
    val stream_type: String? = null,
    val stream_id: String? = null,
    val stream_icon: String? = null,
    val epg_channel_id: String? = null,
    val user_agent: String? = null,
    val added: String? = null,
    val custom_sid: String? = null,
    val tv_archive: String? = null,
    val direct_source: String? = null,
    val tv_archive_duration: String? = null,
    val parental_control: Boolean = false,
    val favourite: Boolean = false,
    val default_category_index: Int = 0,
    val set_as_default: Boolean = false,
    val archive: Boolean = false,
    val channelarchive: Boolean = false,
    val programme_title: String? = null,
    val programme_desc: String? = null,
    val start_time: Long = 0,
    val end_time: Long = 0,
    val status: PSReminderStatus = PSReminderStatus.PENDING
)
