// Stand-in server (stubs/server), not the app's code: one small HTTP server that takes the place of
// every server the app talks to (app config, branding, panel, IP check, SDK logins, Xtream portal,
// M3U playlist, XMLTV, streams, TMDB, sports page). It routes on the path alone, since the setting
// skyvip.server (com.valnonix.ServerSetting) sends every URL the code names here with its path and
// query kept. It serves the small catalogue in stubs/server/data and answers from each request.
//
// Start: java -cp <classes> stubserver.StubServer [port]   (port 0 = any free port; default 8089)
// In-process (tests): int port = StubServer.start(0); ... StubServer.stop();
// Data folder: system property stubserver.dir (default "stubs/server", from the repository root).
// media/clip.ts and media/clip.mp4 are 1-second clips made with Debian's ffmpeg:
//   ffmpeg -f lavfi -i color=c=0x1f5fa0:s=96x54:r=5:d=1 -f lavfi -i anullsrc=r=8000:cl=mono -t 1
//     -c:v libx264 -profile:v baseline -pix_fmt yuv420p -preset veryslow -crf 40 -g 5
//     -c:a aac -b:a 8k -shortest clip.ts   (clip.mp4: the same with -movflags +faststart)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {
    /** JSON in and out: objects are maps in file order, whole numbers Longs, nulls written. */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    static Map<String, Object> panel;
    static Map<String, Object> catalogue;
    static byte[] clipTs;
    static byte[] clipMp4;

    private StubServer() {}

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + " (data: " + dir() + ")");
    }

    /** Starts the server on the loopback address (port 0 = any free port) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        panel = map(GSON.fromJson(Files.readString(dir().resolve("data/panel.json")), Object.class));
        catalogue = map(GSON.fromJson(Files.readString(dir().resolve("data/catalogue.json")), Object.class));
        clipTs = Files.readAllBytes(dir().resolve("media/clip.ts"));
        clipMp4 = Files.readAllBytes(dir().resolve("media/clip.mp4"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static Path dir() {
        return Path.of(System.getProperty("stubserver.dir", "stubs/server"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request(ex);
            String p = r.path;
            if (p.matches("/w/[^/]+/api/player/mobile/v1/an\\.json")) Panel.config(r, p.split("/")[2]);
            else if (p.startsWith("/w/panel/api/api/")) Panel.panel(r, p.substring(17));
            else if (p.equals("/")) r.json(200, Map.of("ip", ex.getRemoteAddress().getAddress().getHostAddress()));
            else if (p.startsWith("/sdk/")) Panel.sdk(r, p.substring(5));
            else if (p.equals("/player_api.php")) Xtream.playerApi(r);
            else if (p.equals("/xmltv.php")) Xtream.xmltv(r);
            else if (p.equals("/get.php")) Xtream.m3u(r);
            else if (p.matches("/(live|movie|series|timeshift)/.*") || p.equals("/streaming/timeshift.php")) Xtream.stream(r);
            else if (p.equals("/api/sports.php")) Xtream.sports(r);
            else if (p.startsWith("/3/")) Tmdb.handle(r);
            else if (p.endsWith(".png")) r.send(200, "image/png", image(p));
            else r.json(404, Map.of("error", "Not found"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    /** A small solid image whose colour follows from its path, for logos, icons and backdrops. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.7f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: path, query and form fields (url-encoded or multipart), and the origin asked for. */
    static final class Request {
        final HttpExchange ex;
        final String path;
        final String host;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            fields(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                String all = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : all.split(Pattern.quote("--" + boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                    if (!m.find()) continue;
                    String v = part.substring(head + 4).replaceFirst("\r\n$", "");
                    params.put(m.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private void fields(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq);
                String v = eq < 0 ? "" : kv.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String get(String key) {
            return params.getOrDefault(key, "");
        }

        /** JSON answer; "{host}" in the data becomes the origin that the request asked for. */
        void json(int status, Object body) throws IOException {
            text(status, "application/json; charset=utf-8", GSON.toJson(body));
        }

        void text(int status, String type, String body) throws IOException {
            send(status, type, body.replace("{host}", host).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] body) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // Helpers to read the parsed data.
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object o) {
        return (List<String>) o;
    }

    static Map<String, Object> find(Object items, String key, String value) {
        for (Map<String, Object> m : list(items)) if (String.valueOf(m.get(key)).equals(value)) return m;
        return null;
    }

    static long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : ((Number) v).longValue();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** An ordered map from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
