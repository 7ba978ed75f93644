// Stand-in server (stubs/server), not the app's code: the few TMDB v3 calls the app makes, answered
// from the catalogue's movies and series by their tmdb_id. Image paths are served by the stand-in too.
package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers from catalogue entries instead of TMDB's data, so ids, genre ids, image file paths and
 * cast ids all come from the entry or its names rather than from TMDB's own values.
 */
final class Tmdb {
    private Tmdb() {}

    /** /3/{movie|tv}/{id}?api_key[&append_to_response=videos,images,credits] and /3/search/{movie|tv}?api_key&query. */
    static void handle(StubServer.Request r) throws IOException {
        String[] p = r.path.split("/");
        // Any non-empty api_key is accepted here, whereas TMDB itself rejects a key it does not
        // recognise with this same 401 body.
        if (r.get("api_key").isEmpty()) {
            r.json(401, obj("status_code", 7, "status_message", "Invalid API key: You must be granted a valid key.", "success", false));
            return;
        }
        if (p.length == 4 && p[2].equals("search") && (p[3].equals("movie") || p[3].equals("tv"))) {
            boolean tv = p[3].equals("tv");
            List<Map<String, Object>> results = new ArrayList<>();
            String q = r.get("query").toLowerCase(Locale.ROOT);
            for (Map<String, Object> i : list(StubServer.catalogue.get(tv ? "series" : "movies")))
                if (!q.isEmpty() && String.valueOf(i.get("name")).toLowerCase(Locale.ROOT).contains(q)) results.add(summary(i, tv));
            // Every match comes back on one page, whereas TMDB splits its search results into
            // pages of twenty.
            r.json(200, obj("page", 1, "results", results, "total_pages", 1, "total_results", results.size()));
            return;
        }
        Map<String, Object> item = p.length == 4 && (p[2].equals("movie") || p[2].equals("tv"))
                ? StubServer.find(StubServer.catalogue.get(p[2].equals("tv") ? "series" : "movies"), "tmdb_id", p[3]) : null;
        if (item == null) {
            r.json(404, obj("status_code", 34, "status_message", "The resource you requested could not be found.", "success", false));
            return;
        }
        boolean tv = p[2].equals("tv");
        Map<String, Object> d = summary(item, tv);
        List<Object> genres = new ArrayList<>();
        for (String g : String.valueOf(item.get("genre")).split(", ")) genres.add(obj("id", genres.size() + 1, "name", g));
        d.put("genres", genres);
        if (tv) d.put("number_of_seasons", list(item.get("seasons")).size());
        else d.put("runtime", num(item, "duration_secs") / 60);
        List<String> append = Arrays.asList(r.get("append_to_response").split(","));
        String id = String.valueOf(item.get("tmdb_id"));
        if (append.contains("videos"))
            d.put("videos", obj("results", List.of(obj("key", Xtream.trailer(item, id), "site", "YouTube", "type", "Trailer", "name", "Trailer"))));
        if (append.contains("images"))
            d.put("images", obj(
                    "backdrops", List.of(obj("file_path", "/backdrop_" + id + ".png", "iso_639_1", null),
                            obj("file_path", "/backdrop_" + id + "_en.png", "iso_639_1", "en")),
                    "logos", List.of(obj("file_path", "/logo_" + id + ".png", "iso_639_1", "en")),
                    "posters", List.of(obj("file_path", "/poster_" + id + ".png", "iso_639_1", "en"))));
        if (append.contains("credits")) {
            List<Object> cast = new ArrayList<>();
            for (String n : String.valueOf(item.get("cast")).split(", "))
                cast.add(obj("id", Math.abs(n.hashCode()), "name", n, "character", "", "order", cast.size(),
                        "profile_path", "/profile_" + Math.abs(n.hashCode()) + ".png"));
            d.put("credits", obj("cast", cast, "crew", List.of(obj("id", Math.abs(item.get("director").hashCode()),
                    "name", item.get("director"), "job", "Director", "department", "Directing"))));
        }
        r.json(200, d);
    }

    private static Map<String, Object> summary(Map<String, Object> i, boolean tv) {
        String id = String.valueOf(i.get("tmdb_id"));
        return obj("id", Long.parseLong(id), tv ? "name" : "title", i.get("name"), tv ? "original_name" : "original_title", i.get("name"),
                "overview", i.get("plot"), tv ? "first_air_date" : "release_date", i.get("year") + (tv ? "-01-15" : "-06-01"),
                "vote_average", Double.parseDouble(String.valueOf(i.get("rating"))),
                "poster_path", "/poster_" + id + ".png", "backdrop_path", "/backdrop_" + id + ".png");
    }
}
