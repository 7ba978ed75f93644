/*
 * Holds one episode as the episodesList of MediaInfoModel.SeriesInfoModel carries it; every field
 * is nullable text.
 */
package com.dorvobex.purplesdk.sdkmodels

data class Episodes(
    var id: String? = null,
    var episode_num: String? = null,
    var title: String? = null,
    var episodeNameTitle: String? = null,
    var container_extension: String? = null,
    var season: String? = null,
    var plot: String? = null,
    var movie_image: String? = null
)
