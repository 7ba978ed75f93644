/*
 * Builds a MediaInfoModel from the info object of a player_api reply. Only for a series does it
 * attach the seasons list and every episode gathered from the episodes object. A reply without
 * info gives null. Missing or malformed pieces are skipped or left empty rather than failing.
 */
package parser

import app.json.JsonFieldReader
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

/** Reads a player_api get_vod_info / get_series_info reply. */
object MediaInfoParser {
    /** The details under "info" (a series also gets its seasons and episodes); null without "info". */
    fun parse(json: JSONObject, streamType: PSStreamType?, streamId: String?): MediaInfoModel? {
        val info = json.optJSONObject("info") ?: return null
        // Either spelling of the release date key is accepted, the lower-case one first.
        val releaseDate = JsonFieldReader.readString(info, "releasedate").ifEmpty { JsonFieldReader.readString(info, "releaseDate") }
        // release_year keeps the first four characters, so "2019-05-01" gives "2019". For
        // backdrop_path, an array gives its first element, which is empty text if the array is
        // empty; a plain value is read as text.
        val model = MediaInfoModel(
            name = JsonFieldReader.readString(info, "name"),
            plot = JsonFieldReader.readString(info, "plot"),
            release_year = releaseDate.take(4),
            release_date = releaseDate,
            genre = JsonFieldReader.readString(info, "genre"),
            duration = JsonFieldReader.readString(info, "duration"),
            rating = JsonFieldReader.readString(info, "rating"),
            backdrop_path = info.optJSONArray("backdrop_path")?.optString(0) ?: JsonFieldReader.readString(info, "backdrop_path"),
            youtube_trailer = JsonFieldReader.readString(info, "youtube_trailer"),
            tmdb_id = JsonFieldReader.readString(info, "tmdb_id"),
        )
        // A null or non-series stream type leaves seriesInfoModel as the constructor set it.
        if (streamType == PSStreamType.SERIES) {
            val seasons = json.optJSONArray("seasons")?.let { array ->
                (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
                    Seasons(JsonFieldReader.readString(it, "name"), JsonFieldReader.readString(it, "season_number"))
                }
            } ?: emptyList()
            val episodes = ArrayList<Episodes>()
            val bySeason = json.optJSONObject("episodes")
            // Episodes arrive grouped under season keys, as in {"1":[…],"2":[…]}. A key whose
            // value is not an array is skipped.
            bySeason?.keys()?.forEach { season ->
                val array = bySeason.optJSONArray(season) ?: return@forEach
                for (i in 0 until array.length()) {
                    val episode = array.optJSONObject(i) ?: continue
                    // An episode without info reads its plot and image from an empty object
                    // instead.
                    val episodeInfo = episode.optJSONObject("info") ?: JSONObject()
                    val title = JsonFieldReader.readString(episode, "title")
                    // An episode without its own season takes the key it was listed under.
                    episodes.add(
                        Episodes(
                            id = JsonFieldReader.readString(episode, "id"),
                            episode_num = JsonFieldReader.readString(episode, "episode_num"),
                            title = title,
                            episodeNameTitle = title,
                            container_extension = JsonFieldReader.readString(episode, "container_extension"),
                            season = JsonFieldReader.readString(episode, "season").ifEmpty { season },
                            plot = JsonFieldReader.readString(episodeInfo, "plot"),
                            movie_image = JsonFieldReader.readString(episodeInfo, "movie_image"),
                        )
                    )
                }
            }
            model.seriesInfoModel = MediaInfoModel.SeriesInfoModel(seasons.toMutableList(), episodes)
        }
        return model
    }
}
