/*
 * Bundles a title's detail fields, all nullable text, with seriesInfoModel, which stays null
 * unless series data is filled in.
 */
package com.dorvobex.purplesdk.sdkmodels

/** The details of a movie or series (player_api info), with a series' seasons and episodes. */
data class MediaInfoModel(
    var name: String? = null,
    var plot: String? = null,
    var release_year: String? = null,
    var release_date: String? = null,
    var genre: String? = null,
    var duration: String? = null,
    var rating: String? = null,
    var backdrop_path: String? = null,
    var youtube_trailer: String? = null,
    var tmdb_id: String? = null,
    var seriesInfoModel: SeriesInfoModel? = null
) {
    /**
     * The two lists are flat and separate; nothing here links an episode to a season except its
     * season text.
     */
    data class SeriesInfoModel(
        var seasonList: MutableList<Seasons>? = null,
        var episodesList: MutableList<Episodes>? = null
    )
}
