// Stand-in server (stubs/server), not the app's code: the app config, branding, panel (device by
// key, announcements, notifications) and the SDK's login endpoints, served from data/panel.json.
package stubserver;

import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.now;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Panel {
    private static final Random RANDOM = new Random();

    private Panel() {}

    /** GET /w/{appId}/api/player/mobile/v1/an.json: the config of that app id. */
    static void config(StubServer.Request r, String appId) throws IOException {
        Map<String, Object> c = map(map(StubServer.panel.get("configs")).get(appId));
        if (c == null) {
            r.json(404, obj("error", "Unknown app"));
            return;
        }
        r.json(200, obj(
                "app_mode", c.get("app_mode"),
                "app_mode_universal", "http://{host}/sdk/code/",
                "mackey_step", c.get("mackey_step"),
                "activation_step", c.get("activation_step"),
                "expiry_date", now() + num(c, "expires_in_days") * 86400,
                "endpoints", StubServer.panel.get("endpoints")));
    }

    /** /w/panel/api/api/{name}: branding, device-by-key, announcement, notifications. */
    static void panel(StubServer.Request r, String name) throws IOException {
        switch (name) {
            case "branding" -> r.json(200, obj("data", StubServer.panel.get("branding")));
            case "device-by-key" -> deviceByKey(r);
            case "announcement" -> r.json(200, obj("data", dated(StubServer.panel.get("announcements"))));
            case "notifications" -> r.json(200, obj("data", dated(StubServer.panel.get("notifications"))));
            default -> r.json(404, obj("error", "Not found"));
        }
    }

    private static void deviceByKey(StubServer.Request r) throws IOException {
        Map<String, Object> d = device(r.get("device_code"));
        String key = r.get("device_key");
        if (d == null || key.isEmpty() || (d.containsKey("device_key") && !key.equals(d.get("device_key")))) {
            r.json(200, obj("error", "Device not found"));
            return;
        }
        long expiry = now() + num(d, "expires_in_days") * 86400;
        r.json(200, obj("data", obj(
                "device_code", d.get("device_code"),
                "device_key", key,
                "expiry_date", expiry,
                "is_expired", expiry < now() ? 1 : 0,
                "device_status", d.get("device_status"),
                "playlist_name", playlists(d))));
    }

    /** POST /sdk/{name} (multipart forms), and GET /sdk/code/{code}. */
    static void sdk(StubServer.Request r, String name) throws IOException {
        if (name.startsWith("code/")) {
            Map<String, Object> user = codeUser(name.substring(5));
            if (user == null) {
                r.json(404, obj("error", "Code not found"));
                return;
            }
            // The app decodes this answer from Base64 four times (LoginWithCodeCall).
            String body = StubServer.GSON.toJson(codeReply(user, name.substring(5))).replace("{host}", r.host);
            for (int k = 0; k < 4; k++) body = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
            r.text(200, "text/plain; charset=utf-8", body);
            return;
        }
        switch (name) {
            case "verify-device" -> {
                boolean ok;
                if (!r.get("mac_key").isEmpty()) {
                    Map<String, Object> k = find(StubServer.panel.get("mac_keys"), "mac_key", r.get("mac_key"));
                    ok = k != null && !r.get("mac_id").isEmpty();
                } else {
                    Map<String, Object> d = device(r.get("device_code"));
                    ok = d != null && num(d, "device_status") == 1 && num(d, "expires_in_days") >= 0;
                }
                r.json(200, obj("status", ok ? 1 : 0, "message", ok ? "Device verified" : "Invalid key or code"));
            }
            case "mackey" -> {
                Map<String, Object> k = find(StubServer.panel.get("mac_keys"), "mac_key", r.get("mac_key"));
                if (k == null || r.get("mac_id").isEmpty()) r.json(200, obj("error", "Invalid MAC key"));
                else if (list(k.get("playlists")).isEmpty()) r.json(200, obj("error", "Playlist not found for this Mac Address"));
                else r.json(200, obj("data", playlists(k)));
            }
            case "playlist" -> {
                Map<String, Object> d = device(r.get("device_code"));
                if (d == null || list(d.get("playlists")).isEmpty()) r.json(200, obj("error", "Playlist not found for this device"));
                else r.json(200, obj("data", playlists(d)));
            }
            case "online-login" -> onlineLogin(r);
            case "online-register" -> onlineRegister(r);
            default -> r.json(404, obj("error", "Not found"));
        }
    }

    private static synchronized void onlineLogin(StubServer.Request r) throws IOException {
        if (!r.get("code").isEmpty()) {
            Map<String, Object> user = codeUser(r.get("code"));
            if (user != null) r.json(200, codeReply(user, r.get("code")));
            else if (find(StubServer.panel.get("codes"), "code", r.get("code")) != null) r.json(200, obj("error", "Code not linked yet"));
            else r.json(200, obj("error", "Code not found"));
            return;
        }
        Map<String, Object> u = find(StubServer.panel.get("pin_users"), "userid", r.get("userid"));
        if (u == null || !r.get("pwd").equals(u.get("pwd"))) {
            r.json(200, obj("error", "Invalid user id or PIN"));
            return;
        }
        r.json(200, byType(playlists(u)));
    }

    /** Registers a user id and PIN (no playlists yet), or with is_code=true issues a new, unlinked code. */
    private static synchronized void onlineRegister(StubServer.Request r) throws IOException {
        if (r.get("is_code").equals("true")) {
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            list(StubServer.panel.get("codes")).add(obj("code", code));
            r.json(200, obj("status", 1, "code", code));
            return;
        }
        String id = r.get("userid");
        if (id.isEmpty() || r.get("pwd").isEmpty() || find(StubServer.panel.get("pin_users"), "userid", id) != null) {
            r.json(200, obj("status", 0, "message", "User id taken or missing"));
            return;
        }
        list(StubServer.panel.get("pin_users")).add(obj("userid", id, "pwd", r.get("pwd"), "playlists", new ArrayList<>()));
        r.json(200, obj("status", 1, "message", "Registered"));
    }

    private static Map<String, Object> device(String code) {
        return find(StubServer.panel.get("devices"), "device_code", code);
    }

    private static synchronized Map<String, Object> codeUser(String code) {
        Map<String, Object> c = find(StubServer.panel.get("codes"), "code", code);
        return c == null ? null : Xtream.user(String.valueOf(c.get("user")));
    }

    /** The answer to a login code: the account, its servers, and its playlists by type. */
    private static Map<String, Object> codeReply(Map<String, Object> user, String code) {
        String u = (String) user.get("username");
        String p = (String) user.get("password");
        Map<String, Object> server = obj("type", "XSTREAM", "url", "http://{host}",
                "m3url", "http://{host}/get.php?username=" + u + "&password=" + p + "&type=m3u_plus&output=ts",
                "username", u, "password", p, "epgurl", "http://{host}/xmltv.php?username=" + u + "&password=" + p);
        Map<String, Object> reply = obj(
                "user_info", obj("username", u, "password", p, "status", user.get("status"),
                        "exp_date", String.valueOf(now() + num(user, "expires_in_days") * 86400),
                        "token", Integer.toHexString((u + ":" + code).hashCode())),
                "server_info", obj("livetv", server, "movie", server, "show", server, "247", server));
        reply.putAll(byType(playlists(obj("playlists", List.of(obj("type", "xtream", "user", u), obj("type", "m3u", "user", u))))));
        return reply;
    }

    private static Map<String, Object> byType(List<Map<String, Object>> entries) {
        List<Map<String, Object>> x = new ArrayList<>();
        List<Map<String, Object>> m = new ArrayList<>();
        for (Map<String, Object> e : entries) (e.get("type").equals("m3u") ? m : x).add(e);
        return obj("xstream", x, "m3u", m);
    }

    /** The playlist entries of a device, MAC key or user: {type, user} in the data, full connections here. */
    private static List<Map<String, Object>> playlists(Map<String, Object> owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pl : list(owner.get("playlists"))) {
            Map<String, Object> user = Xtream.user(String.valueOf(pl.get("user")));
            String u = (String) user.get("username");
            String p = (String) user.get("password");
            String epg = "http://{host}/xmltv.php?username=" + u + "&password=" + p;
            out.add(pl.get("type").equals("m3u")
                    ? obj("playlist_name", "Stand-in M3U (" + u + ")", "type", "m3u",
                            "url", "http://{host}/get.php?username=" + u + "&password=" + p + "&type=m3u_plus&output=ts",
                            "username", "", "password", "", "epg_url", epg)
                    : obj("playlist_name", "Stand-in Xtream (" + u + ")", "type", "xtream",
                            "url", "http://{host}", "username", u, "password", p, "epg_url", epg));
        }
        return out;
    }

    /** Announcement and notification items, newest first, each dated days_ago before today. */
    private static List<Map<String, Object>> dated(Object items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : list(items)) {
            Map<String, Object> m = obj("id", i.get("id"), "title", i.get("title"), "description", i.get("description"),
                    "date", LocalDate.now(ZoneOffset.UTC).minusDays(num(i, "days_ago")).toString());
            if (i.containsKey("image")) m.put("image", i.get("image"));
            out.add(m);
        }
        out.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
        return out;
    }
}
