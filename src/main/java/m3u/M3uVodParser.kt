/*
 * Reads an M3U playlist into entries, pairing each #EXTINF line with the next address line. Only
 * the movie entries are kept, and they are stored as VodModel rows. Categories are the distinct
 * group titles in first-seen order. Each movie's position among those titles becomes its default
 * category index, and its place in the movie list gives its 1-based number.
 */
package m3u

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

/** One #EXTINF entry of an M3U playlist: its attributes (tvg-id, tvg-logo, group-title…), title and URL. */
class M3uEntry(val attributes: Map<String, String>, val title: String, val url: String) {
    /**
     * A missing or empty group-title puts the entry under "Uncategorized".
     */
    val group: String get() = attributes["group-title"].orEmpty().ifEmpty { "Uncategorized" }

    /** Movies and series are told from live channels by their URL's path, as Xtream panels write them. */
    val streamType: PSStreamType
        get() = when {
            // The checks run in this order, so an address containing both paths counts as a movie.
            url.contains("/movie/") -> PSStreamType.VOD
            url.contains("/series/") -> PSStreamType.SERIES
            else -> PSStreamType.LIVE
        }
}

/**
 * Matches key="value" pairs such as tvg-logo; a value cannot contain a double quote.
 */
private val ATTRIBUTE = Regex("([\\w-]+)=\"([^\"]*)\"")

/** The entries of an M3U playlist, read line by line; the stream is closed at the end. */
fun readM3u(inputStream: InputStream): List<M3uEntry> {
    val entries = ArrayList<M3uEntry>()
    var info: String? = null
    inputStream.bufferedReader().useLines { lines ->
        for (raw in lines) {
            val line = raw.trim()
            // A later #EXTINF that comes before any address replaces the earlier one.
            if (line.startsWith("#EXTINF", ignoreCase = true)) {
                info = line
            } else if (line.isNotEmpty() && !line.startsWith("#")) {
                // An address with no pending #EXTINF is skipped. Other comment lines leave the
                // pending one in place.
                val extinf = info ?: continue
                // The title follows the first comma after the last quoted attribute.
                val title = extinf.substring(extinf.indexOf(',', extinf.lastIndexOf('"') + 1) + 1).trim()
                // When a key repeats, associate keeps its last value.
                entries.add(M3uEntry(ATTRIBUTE.findAll(extinf).associate { it.groupValues[1] to it.groupValues[2] }, title, line))
                // Cleared so the next address needs its own #EXTINF.
                info = null
            }
        }
    }
    return entries
}

/** Stores the movies of an M3U playlist. */
object M3uVodParser {
    /**
     * Inserts the playlist's movies for the connection and returns how many there were. With
     * keepUserMarks, a movie keeps its favourite, parental and bookmark marks from the lists of the
     * rows it replaces (favourite and bookmark by name, parental by category name).
     */
    suspend fun parseAndInsert(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        favourites: List<String>,
        parental: List<String>,
        bookmarks: List<String>,
        keepUserMarks: Boolean
    ): Int {
        val entries = readM3u(inputStream).filter { it.streamType == PSStreamType.VOD }
        // For example, groups met in the order "Action", "Drama" give their entries category
        // indexes 0 and 1.
        val groups = entries.map { it.group }.distinct()
        val movies = ArrayList<VodModel>()
        // The address itself serves as stream_id. The extension is the text after the last '.', or
        // "mp4" when there is no dot. Every mark is false unless keepUserMarks is set.
        entries.forEachIndexed { index, entry ->
            movies.add(
                VodModel(
                    connectionId = connectionId,
                    num = index + 1L,
                    default_category_index = groups.indexOf(entry.group),
                    category_id = entry.group,
                    category_name = entry.group,
                    stream_type = "movie",
                    stream_id = entry.url,
                    name = entry.title,
                    stream_icon = entry.attributes["tvg-logo"],
                    container_extension = entry.url.substringAfterLast('.', "mp4"),
                    favourite = keepUserMarks && favourites.contains(entry.title),
                    parental_control = keepUserMarks && parental.contains(entry.group),
                    archive = keepUserMarks && bookmarks.contains(entry.title)
                )
            )
        }
        // The count returned is the number of rows handed to insertVods, one per movie entry.
        database.vodDao().insertVods(movies)
        return movies.size
    }
}
