/*
 * Copies a parsed live stream entry into a new LiveChannelModel field by field, converting the
 * number and the adult flag on the way.
 */
package util

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import model.LiveChannelModelDummy

/** Turns a player_api live stream entry into the stored channel. */
object LiveChannelMapper {
    fun toLiveChannelModel(entry: LiveChannelModelDummy): LiveChannelModel = LiveChannelModel().apply {
        // "12" gives 12, while null or "abc" gives 0.
        num = entry.num?.toLongOrNull() ?: 0
        name = entry.name
        stream_type = entry.stream_type
        stream_id = entry.stream_id
        stream_icon = entry.stream_icon
        epg_channel_id = entry.epg_channel_id
        added = entry.added
        // Only the exact text "1" counts as adult; "true" or null do not.
        is_adult = entry.is_adult == "1"
        custom_sid = entry.custom_sid
        tv_archive = entry.tv_archive
        direct_source = entry.direct_source
        tv_archive_duration = entry.tv_archive_duration
        category_id = entry.categoryId
    }
}
