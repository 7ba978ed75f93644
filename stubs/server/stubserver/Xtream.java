// Stand-in server (stubs/server), not the app's code: an Xtream-style portal (player_api.php,
// xmltv.php, get.php M3U, stream and timeshift URLs) and the sports page, over data/catalogue.json.
// Programmes are made up from each channel's show names in 2-hour slots, from yesterday 00:00 UTC
// to the end of tomorrow.
package stubserver;

import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.now;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Serves every request from the in-memory catalogue with fixed or derived values and holds no real
 * connections, so active_cons is always "0" and max_connections is reported but never enforced,
 * and every stream that is found plays one of the two clips StubServer holds instead of the item's
 * own media.
 */
final class Xtream {
    private static final long SLOT = 2 * 3600;
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");

    private Xtream() {}

    static Map<String, Object> user(String name) {
        return find(StubServer.catalogue.get("users"), "username", name);
    }

    /** The account for these credentials, or null when the name or password is wrong. */
    private static Map<String, Object> login(String username, String password) {
        Map<String, Object> u = user(username);
        return u != null && u.get("password").equals(password) ? u : null;
    }

    private static boolean active(Map<String, Object> u) {
        return u != null && "Active".equals(u.get("status"));
    }

    /** player_api.php, POST form or GET query: username, password, action and its id. */
    static void playerApi(StubServer.Request r) throws IOException {
        Map<String, Object> u = login(r.get("username"), r.get("password"));
        String action = r.get("action");
        if (u == null || (!action.isEmpty() && !active(u))) {
            r.json(200, obj("user_info", obj("auth", 0)));
            return;
        }
        Map<String, Object> c = StubServer.catalogue;
        switch (action) {
            case "" -> r.json(200, account(r, u));
            case "get_live_categories" -> r.json(200, c.get("live_categories"));
            case "get_vod_categories" -> r.json(200, c.get("vod_categories"));
            case "get_series_categories" -> r.json(200, c.get("series_categories"));
            case "get_live_streams" -> r.json(200, streams(r, "live"));
            case "get_vod_streams" -> r.json(200, streams(r, "movies"));
            case "get_series" -> r.json(200, streams(r, "series"));
            case "get_vod_info" -> {
                Map<String, Object> m = find(c.get("movies"), "stream_id", r.get("vod_id"));
                r.json(200, m == null ? obj() : obj("info", info(m), "movie_data", movie(m, list(c.get("movies")).indexOf(m))));
            }
            case "get_series_info" -> {
                Map<String, Object> s = find(c.get("series"), "series_id", r.get("series_id"));
                r.json(200, s == null ? obj() : seriesInfo(s));
            }
            case "get_simple_data_table" -> r.json(200, obj("epg_listings", listings(r.get("stream_id"))));
            default -> r.json(200, List.of());
        }
    }

    private static Map<String, Object> account(StubServer.Request r, Map<String, Object> u) {
        String[] hp = r.host.split(":");
        return obj(
                "user_info", obj("username", u.get("username"), "password", u.get("password"), "message", "",
                        "auth", 1, "status", u.get("status"),
                        "exp_date", String.valueOf(now() + num(u, "expires_in_days") * 86400),
                        "is_trial", "0", "active_cons", "0",
                        "created_at", String.valueOf(now() - 365 * 86400L),
                        "max_connections", String.valueOf(u.get("max_connections")),
                        "allowed_output_formats", List.of("m3u8", "ts", "rtmp")),
                "server_info", obj("url", hp[0], "port", hp.length > 1 ? hp[1] : "80", "https_port", "443",
                        "server_protocol", "http", "rtmp_port", "1935", "timezone", "UTC",
                        "timestamp_now", now(), "time_now", PLAIN.format(Instant.now())));
    }

    /** Live channels, movies or series, filtered by category_id when given. */
    private static List<Map<String, Object>> streams(StubServer.Request r, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> items = list(StubServer.catalogue.get(kind));
        for (int k = 0; k < items.size(); k++) {
            Map<String, Object> i = items.get(k);
            if (!r.get("category_id").isEmpty() && !r.get("category_id").equals(i.get("category_id"))) continue;
            out.add(kind.equals("live") ? channel(i, k) : kind.equals("movies") ? movie(i, k) : series(i, k));
        }
        return out;
    }

    /** Items are spread out as added every 12 hours before now, in catalogue order. */
    private static String added(int index) {
        return String.valueOf(now() - index * 43200L);
    }

    private static Map<String, Object> channel(Map<String, Object> c, int k) {
        return obj("num", k + 1, "name", c.get("name"), "stream_type", "live", "stream_id", c.get("stream_id"),
                "stream_icon", "http://{host}/img/live_" + c.get("stream_id") + ".png",
                "epg_channel_id", c.get("epg_channel_id"), "added", added(k), "category_id", c.get("category_id"),
                "custom_sid", "", "tv_archive", num(c, "tv_archive_duration") > 0 ? 1 : 0, "direct_source", "",
                "tv_archive_duration", num(c, "tv_archive_duration"));
    }

    private static Map<String, Object> movie(Map<String, Object> m, int k) {
        return obj("num", k + 1, "name", m.get("name"), "stream_type", "movie", "stream_id", m.get("stream_id"),
                "stream_icon", "http://{host}/img/movie_" + m.get("stream_id") + ".png",
                "rating", m.get("rating"), "rating_5based", rating5(m), "added", added(k),
                "category_id", m.get("category_id"), "container_extension", extension(m), "custom_sid", "",
                "direct_source", "", "year", m.get("year"), "tmdb_id", m.get("tmdb_id"));
    }

    private static Map<String, Object> series(Map<String, Object> s, int k) {
        Map<String, Object> m = seriesFields(s);
        m.put("num", k + 1);
        m.put("series_id", s.get("series_id"));
        m.put("last_modified", added(k));
        m.put("year", String.valueOf(s.get("year")));
        return m;
    }

    private static Map<String, Object> seriesFields(Map<String, Object> s) {
        return obj("name", s.get("name"), "cover", "http://{host}/img/series_" + s.get("series_id") + ".png",
                "plot", s.get("plot"), "cast", s.get("cast"), "director", s.get("director"), "genre", s.get("genre"),
                "releaseDate", s.get("year") + "-01-15", "rating", s.get("rating"), "rating_5based", rating5(s),
                "backdrop_path", List.of("http://{host}/img/series_backdrop_" + s.get("series_id") + ".png"),
                "youtube_trailer", trailer(s, s.get("series_id")), "episode_run_time", "45",
                "category_id", s.get("category_id"), "tmdb_id", s.get("tmdb_id"));
    }

    /** The entry's own container_extension, "mp4" where it names none. */
    private static Object extension(Map<String, Object> entry) {
        return entry.getOrDefault("container_extension", "mp4");
    }

    /** The entry's own youtube_trailer, "stand-in-<id>" where it names none. */
    static Object trailer(Map<String, Object> entry, Object id) {
        return entry.getOrDefault("youtube_trailer", "stand-in-" + id);
    }

    private static double rating5(Map<String, Object> m) {
        return Math.round(Double.parseDouble(String.valueOf(m.get("rating"))) * 5) / 10.0;
    }

    private static Map<String, Object> info(Map<String, Object> m) {
        long secs = num(m, "duration_secs");
        return obj("tmdb_id", m.get("tmdb_id"), "name", m.get("name"), "o_name", m.get("name"),
                "cover_big", "http://{host}/img/movie_" + m.get("stream_id") + ".png",
                "movie_image", "http://{host}/img/movie_" + m.get("stream_id") + ".png",
                "releasedate", m.get("year") + "-06-01", "youtube_trailer", trailer(m, m.get("stream_id")),
                "director", m.get("director"), "actors", m.get("cast"), "cast", m.get("cast"),
                "description", m.get("plot"), "plot", m.get("plot"), "genre", m.get("genre"),
                "backdrop_path", List.of("http://{host}/img/movie_backdrop_" + m.get("stream_id") + ".png"),
                "duration_secs", secs, "duration", String.format("%02d:%02d:00", secs / 3600, secs / 60 % 60),
                "rating", m.get("rating"));
    }

    /** Seasons and episodes; an episode's id is series_id, season and episode number run together. */
    private static Map<String, Object> seriesInfo(Map<String, Object> s) {
        List<Map<String, Object>> seasons = new ArrayList<>();
        Map<String, Object> episodes = obj();
        List<Map<String, Object>> data = list(s.get("seasons"));
        for (int n = 1; n <= data.size(); n++) {
            List<Map<String, Object>> eps = new ArrayList<>();
            List<String> titles = StubServer.strings(data.get(n - 1).get("episodes"));
            for (int e = 1; e <= titles.size(); e++) {
                String id = episodeId(s, n, e);
                eps.add(obj("id", id, "episode_num", e, "title", s.get("name") + " - S0" + n + "E0" + e + " - " + titles.get(e - 1),
                        "container_extension", extension(s), "season", n, "custom_sid", "", "direct_source", "",
                        "added", added(e), "info", obj("movie_image", "http://{host}/img/episode_" + id + ".png",
                                "plot", titles.get(e - 1) + ", episode " + e + " of season " + n + ".",
                                "releasedate", (num(s, "year") + n - 1) + "-0" + e + "-01",
                                "duration_secs", 2700, "duration", "00:45:00", "rating", s.get("rating"))));
            }
            seasons.add(obj("season_number", n, "name", "Season " + n, "episode_count", titles.size(),
                    "air_date", (num(s, "year") + n - 1) + "-01-01", "overview", "Season " + n + " of " + s.get("name") + ".",
                    "cover", "http://{host}/img/season_" + s.get("series_id") + "_" + n + ".png"));
            episodes.put(String.valueOf(n), eps);
        }
        return obj("seasons", seasons, "info", seriesFields(s), "episodes", episodes);
    }

    private static String episodeId(Map<String, Object> s, int season, int episode) {
        return s.get("series_id") + "" + season + episode;
    }

    /** The series that holds this episode id, or null. */
    private static Map<String, Object> episodeSeries(String id) {
        for (Map<String, Object> s : list(StubServer.catalogue.get("series"))) {
            List<Map<String, Object>> data = list(s.get("seasons"));
            for (int n = 1; n <= data.size(); n++)
                for (int e = 1; e <= list(data.get(n - 1).get("episodes")).size(); e++)
                    if (episodeId(s, n, e).equals(id)) return s;
        }
        return null;
    }

    /** The made-up schedule of one channel: {start, stop, title, desc}, start and stop in epoch seconds. */
    private static List<Map<String, Object>> schedule(Map<String, Object> channel) {
        List<String> shows = StubServer.strings(channel.get("shows"));
        long from = LocalDate.now(ZoneOffset.UTC).minusDays(1).toEpochSecond(java.time.LocalTime.MIDNIGHT, ZoneOffset.UTC);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < 3 * 24 * 3600 / SLOT; k++) {
            String title = shows.get(k % shows.size());
            long start = from + k * SLOT;
            out.add(obj("start", start, "stop", start + SLOT, "title", title,
                    "desc", title + " on " + channel.get("name") + ", " + PLAIN.format(Instant.ofEpochSecond(start)) + " UTC."));
        }
        return out;
    }

    /** get_simple_data_table: the channel's programmes; past ones within its archive days have has_archive 1. */
    private static List<Map<String, Object>> listings(String streamId) {
        Map<String, Object> c = find(StubServer.catalogue.get("live"), "stream_id", streamId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (c == null) return out;
        long archiveFrom = now() - num(c, "tv_archive_duration") * 86400;
        for (Map<String, Object> p : schedule(c)) {
            long start = num(p, "start");
            long stop = num(p, "stop");
            out.add(obj("id", streamId + start, "epg_id", c.get("epg_channel_id"),
                    "title", b64((String) p.get("title")), "lang", "en",
                    "start", PLAIN.format(Instant.ofEpochSecond(start)), "end", PLAIN.format(Instant.ofEpochSecond(stop)),
                    "description", b64((String) p.get("desc")), "channel_id", c.get("epg_channel_id"),
                    "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop),
                    "now_playing", start <= now() && now() < stop ? 1 : 0,
                    "has_archive", stop <= now() && start >= archiveFrom ? 1 : 0));
        }
        return out;
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** xmltv.php, POST form or GET query username and password: 401 without a valid account. */
    static void xmltv(StubServer.Request r) throws IOException {
        if (!active(login(r.get("username"), r.get("password")))) {
            r.send(401, "text/plain", new byte[0]);
            return;
        }
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in\">\n");
        List<Map<String, Object>> live = list(StubServer.catalogue.get("live"));
        for (Map<String, Object> c : live)
            x.append("<channel id=\"").append(c.get("epg_channel_id")).append("\"><display-name>")
                    .append(xml(c.get("name"))).append("</display-name></channel>\n");
        for (Map<String, Object> c : live)
            for (Map<String, Object> p : schedule(c))
                x.append("<programme start=\"").append(XMLTV.format(Instant.ofEpochSecond(num(p, "start"))))
                        .append("\" stop=\"").append(XMLTV.format(Instant.ofEpochSecond(num(p, "stop"))))
                        .append("\" channel=\"").append(c.get("epg_channel_id")).append("\"><title>")
                        .append(xml(p.get("title"))).append("</title><desc>").append(xml(p.get("desc")))
                        .append("</desc></programme>\n");
        r.text(200, "application/xml; charset=utf-8", x.append("</tv>\n").toString());
    }

    private static String xml(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** get.php?username&password[&output=ts|m3u8]: the M3U playlist of live channels, movies and episodes. */
    static void m3u(StubServer.Request r) throws IOException {
        Map<String, Object> u = login(r.get("username"), r.get("password"));
        if (!active(u)) {
            r.send(401, "text/plain", new byte[0]);
            return;
        }
        String auth = u.get("username") + "/" + u.get("password") + "/";
        String ext = r.get("output").equals("m3u8") ? "m3u8" : "ts";
        StringBuilder m = new StringBuilder("#EXTM3U url-tvg=\"http://{host}/xmltv.php?username=" + u.get("username")
                + "&password=" + u.get("password") + "\"\n");
        for (Map<String, Object> c : list(StubServer.catalogue.get("live")))
            entry(m, c.get("epg_channel_id"), c.get("name"), "live_" + c.get("stream_id"), group("live_categories", c),
                    "live/" + auth + c.get("stream_id") + "." + ext);
        for (Map<String, Object> v : list(StubServer.catalogue.get("movies")))
            entry(m, "", v.get("name"), "movie_" + v.get("stream_id"), group("vod_categories", v),
                    "movie/" + auth + v.get("stream_id") + "." + extension(v));
        for (Map<String, Object> s : list(StubServer.catalogue.get("series"))) {
            List<Map<String, Object>> data = list(s.get("seasons"));
            for (int n = 1; n <= data.size(); n++)
                for (int e = 1; e <= list(data.get(n - 1).get("episodes")).size(); e++)
                    entry(m, "", s.get("name") + " S0" + n + " E0" + e, "series_" + s.get("series_id"),
                            group("series_categories", s), "series/" + auth + episodeId(s, n, e) + "." + extension(s));
        }
        r.text(200, "audio/x-mpegurl; charset=utf-8", m.toString());
    }

    private static void entry(StringBuilder m, Object id, Object name, String logo, Object group, String path) {
        m.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name)
                .append("\" tvg-logo=\"http://{host}/img/").append(logo).append(".png\" group-title=\"").append(group)
                .append("\",").append(name).append("\nhttp://{host}/").append(path).append('\n');
    }

    private static Object group(String categories, Map<String, Object> item) {
        return find(StubServer.catalogue.get(categories), "category_id", String.valueOf(item.get("category_id"))).get("category_name");
    }

    /**
     * {live|movie|series}/{user}/{password}/{id}.{ext}, timeshift/{user}/{password}/{minutes}/{yyyy-MM-dd:HH-mm}/{id}.ts
     * and streaming/timeshift.php?username&password&stream&start&duration: a short clip, 401 or 404. A movie or
     * episode is found only under its entry's container_extension, and gets the clip of that extension.
     */
    static void stream(StubServer.Request r) throws IOException {
        String[] s = r.path.substring(1).split("/");
        boolean php = s[0].equals("streaming");
        String kind = php ? "timeshift" : s[0];
        String file = php ? r.get("stream") + ".ts" : s[s.length - 1];
        if (s.length != (kind.equals("timeshift") && !php ? 6 : php ? 2 : 4) || !file.contains(".")) {
            r.json(404, obj("error", "Not found"));
            return;
        }
        Map<String, Object> u = php ? login(r.get("username"), r.get("password")) : login(s[1], s[2]);
        if (!active(u)) {
            r.send(401, "text/plain", new byte[0]);
            return;
        }
        String id = file.substring(0, file.lastIndexOf('.'));
        String ext = file.substring(file.lastIndexOf('.') + 1);
        Map<String, Object> channel = find(StubServer.catalogue.get("live"), "stream_id", id);
        Map<String, Object> vod = kind.equals("movie") ? find(StubServer.catalogue.get("movies"), "stream_id", id) : episodeSeries(id);
        boolean found = switch (kind) {
            case "live" -> channel != null;
            case "movie", "series" -> vod != null && ext.equals(extension(vod));
            default -> channel != null && inArchive(channel, php ? r.get("start") : s[4]);
        };
        // Live, movie, episode and timeshift requests all get the same content for a given
        // extension; only whether the id exists, the extension matches and, for timeshift, the
        // start falls in the archive is checked.
        if (!found) r.json(404, obj("error", "Stream not found"));
        else if (ext.equals("m3u8")) r.text(200, "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXTINF:1.0,\n" + id + ".ts\n#EXT-X-ENDLIST\n");
        else if (ext.equals("mp4")) r.send(200, "video/mp4", StubServer.clipMp4);
        else r.send(200, "video/mp2t", StubServer.clipTs);
    }

    /** A timeshift start (UTC) lies in the past and within the channel's archive days. */
    private static boolean inArchive(Map<String, Object> channel, String start) {
        try {
            long t = LocalDateTime.parse(start, SHIFT).toEpochSecond(ZoneOffset.UTC);
            return t < now() && t >= now() - num(channel, "tv_archive_duration") * 86400;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** /api/sports.php: today's programmes on the channels of the Sports category, as a plain page. */
    static void sports(StubServer.Request r) throws IOException {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sports guide</title></head>"
                + "<body><h1>Sports guide " + today + "</h1><table><tr><th>Time (UTC)</th><th>Channel</th><th>Programme</th></tr>\n");
        Map<String, Object> sports = find(StubServer.catalogue.get("live_categories"), "category_name", "Sports");
        for (Map<String, Object> c : list(StubServer.catalogue.get("live"))) {
            if (sports == null || !sports.get("category_id").equals(c.get("category_id"))) continue;
            for (Map<String, Object> p : schedule(c)) {
                String start = PLAIN.format(Instant.ofEpochSecond(num(p, "start")));
                if (start.startsWith(today))
                    h.append("<tr><td>").append(start, 11, 16).append("</td><td>").append(xml(c.get("name")))
                            .append("</td><td>").append(xml(p.get("title"))).append("</td></tr>\n");
            }
        }
        r.text(200, "text/html; charset=utf-8", h.append("</table></body></html>\n").toString());
    }
}
