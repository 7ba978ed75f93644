/*
 * Maps a TMDB reply through Gson; only overview, credits and images are read, and Gson skips every
 * other key.
 */
package com.dorvobex.purplesdk.sdkmodels.tmdb_models

import com.google.gson.annotations.SerializedName

/** The parts of a TMDB movie or TV reply (with credits and images appended) that are shown. */
data class TmdbModel(
    var overview: String? = null,
    var credits: Credits? = null,
    var images: Images? = null
) {
    data class Credits(var cast: List<Person>? = null, var crew: List<Person>? = null)

    data class Person(var name: String? = null, var job: String? = null)

    data class Images(var logos: List<Image>? = null, var backdrops: List<Image?>? = null)

    data class Image(
        @SerializedName("iso_639_1") var iso6391: String? = null,
        @SerializedName("file_path") var filePath: String? = null
    )
}
