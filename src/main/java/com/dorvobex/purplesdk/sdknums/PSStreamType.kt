/*
 * Gives each kind of content the strings its requests are built from; an empty string marks a
 * value that kind does not have.
 */
package com.dorvobex.purplesdk.sdknums

/**
 * A kind of content. nm is the stream path segment, category and info the player_api actions,
 * tmdbName the TMDB media type and osName the type name in OneStream URLs.
 */
enum class PSStreamType(
    val nm: String,
    val category: String,
    val info: String,
    val tmdbName: String,
    val osName: String
) {
    LIVE("live", "get_live_categories", "", "", "live"),
    VOD("movie", "get_vod_categories", "get_vod_info", "movie", "movie"),
    SERIES("series", "get_series_categories", "get_series_info", "tv", "series"),
    EPG("live", "", "", "", "epg"),
    CATCHUP("live", "", "get_simple_data_table", "", "catchup"),
    M3U("", "", "", "", "m3u"),
    /**
     * The leading underscore is needed because a Kotlin name cannot start with a digit.
     */
    _247("live", "", "", "", "247")
}
