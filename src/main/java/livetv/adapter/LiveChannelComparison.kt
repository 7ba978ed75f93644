/*
 * Decides whether two live channel models describe the same channel by comparing each listed field
 * with ==, stopping at the first mismatch.
 */
package livetv.adapter

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/**
 * LiveTvCategoryAdapter uses this as its item-identity test, so a change in any field, even
 * favourite or hidden, makes DiffUtil treat the row as a different item rather than an updated
 * one. Because == is null-safe, two null fields count as equal.
 */
fun LiveChannelModel.areChannelsEqual(other: LiveChannelModel): Boolean {
        return this.uid == other.uid && this.connectionId == other.connectionId && this.num == other.num &&
        this.channel_count_per_group == other.channel_count_per_group &&
        this.default_category_index == other.default_category_index &&
        this.category_id == other.category_id &&
        this.category_name == other.category_name &&
        this.name == other.name &&
        this.stream_type == other.stream_type &&
        this.stream_id == other.stream_id &&
        this.stream_icon == other.stream_icon &&
        this.epg_channel_id == other.epg_channel_id &&
        this.userAgent == other.userAgent &&
        this.added == other.added &&
        this.custom_sid == other.custom_sid &&
        this.direct_source == other.direct_source &&
        this.tv_archive == other.tv_archive &&
        this.tv_archive_id == other.tv_archive_id &&
        this.tv_archive_duration == other.tv_archive_duration &&
        this.is_adult == other.is_adult &&
        this.parental_control == other.parental_control &&
        this.favourite == other.favourite &&
        this.set_as_default == other.set_as_default &&
        this.hidden == other.hidden &&
        this.archive == other.archive &&
        this.channel_archive == other.channel_archive &&
        this.linkM3u8 == other.linkM3u8 &&
        this.linkTS == other.linkTS
    }
