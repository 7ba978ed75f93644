/*
 * Holds one live stream entry as the JSON sends it. Every field is a nullable string, so absent
 * keys stay null, and the mapper does all conversions.
 */
package model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of a player_api live stream list as Jackson reads it; keys not listed are skipped.
 * util.LiveChannelMapper.toLiveChannelModel turns it into a LiveChannelModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LiveChannelModelDummy {
    /**
     * Kept as text; the mapper turns it into a number, or 0 when it does not parse.
     */
    var num: String? = null
    var name: String? = null
    var stream_type: String? = null
    var stream_id: String? = null
    var stream_icon: String? = null
    var epg_channel_id: String? = null
    var added: String? = null
    /**
     * Kept as text; the mapper treats only "1" as adult.
     */
    @JsonProperty("is_adult")
    var is_adult: String? = null
    var custom_sid: String? = null
    var tv_archive: String? = null
    var direct_source: String? = null
    var tv_archive_duration: String? = null

    /**
     * The JSON key category_id is read into a camel-cased property through this annotation.
     */
    @JsonProperty("category_id")
    var categoryId: String? = null

    /** A list of category ids, where the server sends one. */
    @JsonProperty("category_ids")
    var categoryIdValue: Any? = null
}
