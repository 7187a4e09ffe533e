// Stand-in for the IPTV provider's panel server: a small Xtream-style HTTP server built on catalogue.json.
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Serves on 127.0.0.1 at a free port: player_api.php (login, categories, streams, series/vod info, EPG),
 * get.php / playlist.m3u / empty.m3u (M3U), stream and timeshift URLs (small media bytes), images,
 * the speed-test file and device.php (device sign-in). Every credentialed request checks the user and
 * password against the catalogue's users; lists are filtered by category_id / stream_id / series_id.
 * Accounts: demo/demo123 (Active); blocked/blocked1 logs in with status "Banned" and is refused everything else.
 * Device sign-in: /device.php?device_id=<id of catalogue "devices"> gives {status "1", account {name, username,
 * password, url, server_type}, user_info, server_info}; an unknown id or a non-Active user gives status "0".
 */
public final class PanelServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final JsonObject catalogue;
    private final HttpServer http;
    private final ExecutorService pool;

    private PanelServer(JsonObject catalogue) throws IOException {
        this.catalogue = catalogue;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a panel on a free localhost port, serving catalogue.json. */
    public static PanelServer start() {
        try {
            return new PanelServer(loadCatalogue());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT" (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Manual run: prints the URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        PanelServer server = start();
        System.out.println("Panel stand-in at " + server.url() + "  (user demo / demo123, device id "
                + server.catalogue.getAsJsonArray("devices").get(0).getAsJsonObject().get("device_id").getAsString() + ")");
        Thread.currentThread().join();
    }

    /* From the class path (stubs/ is a resource folder in the pom), else stubs/panel/ under the working directory. */
    static JsonObject loadCatalogue() throws IOException {
        InputStream in = PanelServer.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "panel", "catalogue.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject(); // lenient: the comment line is skipped
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            String[] seg = path.substring(1).split("/");
            if (path.equals("/player_api.php")) {
                json(ex, playerApi(p));
            } else if (path.equals("/get.php")) {
                JsonObject u = user(p.get("username"), p.get("password"));
                if (u == null || !active(u)) {
                    send(ex, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "audio/x-mpegurl", m3u(u, p.get("type"), p.get("output")).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/playlist.m3u")) {
                send(ex, 200, "audio/x-mpegurl", m3u(firstActiveUser(), "m3u_plus", "ts").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/empty.m3u")) {
                send(ex, 200, "audio/x-mpegurl", "#EXTM3U\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/device.php")) {
                json(ex, device(p.get("device_id")));
            } else if (path.equals("/streaming/timeshift.php")) {
                JsonObject u = user(p.get("username"), p.get("password"));
                JsonObject ch = find("live_streams", "stream_id", p.get("stream"));
                // start and duration only need to be present: neither is parsed or checked against
                // tv_archive_duration, and the reply is the same bytes a live request gets,
                // whereas a real panel plays the recorded programme from that start.
                boolean ok = u != null && active(u) && ch != null && ch.get("tv_archive").getAsInt() == 1
                        && p.get("start") != null && p.get("duration") != null;
                media(ex, ok, "ts", path);
            } else if (seg.length == 4 && (seg[0].equals("live") || seg[0].equals("movie") || seg[0].equals("series"))) {
                stream(ex, seg[0], seg[1], seg[2], seg[3], path);
            } else if (seg.length == 3 && seg[2].matches("\\d+(\\.\\w+)?")) {
                stream(ex, "live", seg[0], seg[1], seg[2], path); // short live form /<u>/<p>/<id>
            } else if (seg.length == 2 && seg[0].equals("images") && seg[1].endsWith(".png")
                    && hasIcon(seg[1].substring(0, seg[1].length() - 4))) {
                send(ex, 200, "image/png", png(seg[1]));
            } else if (path.equals("/speedtest/1Mo.dat")) {
                send(ex, 200, "application/octet-stream", new byte[1 << 20]);
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- player_api.php ----

    private JsonElement playerApi(Map<String, String> p) {
        JsonObject u = user(p.get("username"), p.get("password"));
        String action = p.getOrDefault("action", "");
        if (u == null || (!action.isEmpty() && !active(u))) {
            JsonObject denied = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("auth", 0);
            denied.add("user_info", info);
            return denied;
        }
        String cat = p.get("category_id");
        switch (action) {
            case "":
                return login(u);
            case "get_live_categories":
                return categories("live_categories");
            case "get_vod_categories":
                return categories("vod_categories");
            case "get_series_categories":
                return categories("series_categories");
            case "get_live_streams":
                return streams("live_streams", cat, "stream_id", p.get("stream_id"));
            case "get_vod_streams":
                return streams("vod_streams", cat, "stream_id", p.get("stream_id"));
            case "get_series":
                return streams("series", cat, "series_id", p.get("series_id"));
            case "get_vod_info":
                return vodInfo(find("vod_streams", "stream_id", p.get("vod_id")));
            case "get_series_info":
                return seriesInfo(find("series", "series_id", p.get("series_id")));
            case "get_short_epg":
            case "get_simple_data_table": {
                JsonObject out = new JsonObject();
                JsonObject ch = find("live_streams", "stream_id", p.get("stream_id"));
                boolean full = action.equals("get_simple_data_table");
                out.add("epg_listings", ch == null ? new JsonArray() : epg(ch, full, parseInt(p.get("limit"), full ? 0 : 4)));
                return out;
            }
            default:
                return new JsonArray();
        }
    }

    private JsonObject login(JsonObject u) {
        JsonObject out = new JsonObject();
        out.add("user_info", userInfo(u));
        out.add("server_info", serverInfo());
        return out;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject();
        info.addProperty("username", str(u, "username"));
        info.addProperty("password", str(u, "password"));
        info.addProperty("message", str(u, "message"));
        info.addProperty("auth", 1);
        for (String k : new String[]{"status", "exp_date", "is_trial", "active_cons", "created_at", "max_connections"}) {
            info.addProperty(k, str(u, k));
        }
        info.add("allowed_output_formats", u.get("allowed_output_formats"));
        return info;
    }

    private JsonObject serverInfo() {
        JsonObject s = catalogue.getAsJsonObject("server").deepCopy();
        long now = System.currentTimeMillis() / 1000;
        s.addProperty("url", "127.0.0.1");
        s.addProperty("port", String.valueOf(http.getAddress().getPort()));
        s.addProperty("server_protocol", "http");
        s.addProperty("timezone", TimeZone.getDefault().getID());
        s.addProperty("timestamp_now", now);
        s.addProperty("time_now", time(now));
        return s;
    }

    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("parent_id", 0);
            out.add(c);
        }
        return out;
    }

    /* The Xtream list entries of live_streams / vod_streams / series, of one category and/or one id when given. */
    private JsonArray streams(String key, String categoryId, String idField, String id) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : catalogue.getAsJsonArray(key)) {
            JsonObject s = e.getAsJsonObject();
            num++;
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(str(s, "category_id"))
                    || id != null && !id.isEmpty() && !id.equals(str(s, idField))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", num);
            o.addProperty("name", str(s, "name"));
            if (key.equals("series")) {
                o.addProperty("series_id", s.get("series_id").getAsInt());
                o.addProperty("cover", image(s));
                for (String k : new String[]{"plot", "cast", "director", "genre", "releaseDate", "rating"}) {
                    o.addProperty(k, str(s, k));
                }
                o.addProperty("rating_5based", Double.parseDouble(str(s, "rating")) / 2);
                o.addProperty("last_modified", str(s, "added"));
                o.add("backdrop_path", new JsonArray());
                o.addProperty("youtube_trailer", "");
                // Fixed at 45 for every series instead of coming from the catalogue, unlike a real
                // panel, which reports each series' own run time.
                o.addProperty("episode_run_time", "45");
            } else {
                boolean live = key.equals("live_streams");
                o.addProperty("stream_type", s.has("stream_type") ? str(s, "stream_type") : live ? "live" : "movie");
                o.addProperty("stream_id", s.get("stream_id").getAsInt());
                o.addProperty("stream_icon", image(s));
                if (live) {
                    o.addProperty("epg_channel_id", str(s, "epg_channel_id"));
                } else {
                    o.addProperty("rating", str(s, "rating"));
                    o.addProperty("rating_5based", Double.parseDouble(str(s, "rating")) / 2);
                }
                o.addProperty("added", str(s, "added"));
                o.addProperty("custom_sid", "");
                if (live) {
                    o.addProperty("tv_archive", s.get("tv_archive").getAsInt());
                    o.addProperty("tv_archive_duration", s.get("tv_archive_duration").getAsInt());
                } else {
                    o.addProperty("container_extension", str(s, "container_extension"));
                }
                o.addProperty("direct_source", "");
            }
            o.addProperty("category_id", str(s, "category_id"));
            out.add(o);
        }
        return out;
    }

    private JsonElement vodInfo(JsonObject m) {
        if (m == null) {
            return new JsonArray(); // Xtream answers an unknown id with an empty list
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", str(m, "name"));
        info.addProperty("movie_image", image(m));
        info.add("backdrop_path", new JsonArray());
        for (String k : new String[]{"plot", "cast", "director", "genre", "releasedate", "duration", "rating"}) {
            info.addProperty(k, str(m, k));
        }
        String[] hms = str(m, "duration").split(":");
        info.addProperty("duration_secs", Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]));
        JsonObject data = new JsonObject();
        data.addProperty("stream_id", m.get("stream_id").getAsInt());
        data.addProperty("name", str(m, "name"));
        data.addProperty("added", str(m, "added"));
        data.addProperty("category_id", str(m, "category_id"));
        data.addProperty("container_extension", str(m, "container_extension"));
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("movie_data", data);
        return out;
    }

    private JsonElement seriesInfo(JsonObject s) {
        if (s == null) {
            return new JsonArray();
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject();
            int n = season.get("season_number").getAsInt();
            JsonObject so = new JsonObject();
            so.addProperty("season_number", n);
            so.addProperty("name", "Season " + n);
            so.addProperty("episode_count", season.getAsJsonArray("episodes").size());
            so.addProperty("cover", image(s));
            so.addProperty("air_date", str(s, "releaseDate"));
            seasons.add(so);
            JsonArray list = new JsonArray();
            int num = 0;
            for (JsonElement ee : season.getAsJsonArray("episodes")) {
                JsonObject e = ee.getAsJsonObject();
                JsonObject eo = new JsonObject();
                eo.addProperty("id", str(e, "id"));
                eo.addProperty("episode_num", ++num);
                eo.addProperty("title", str(s, "name") + " - S" + pad(n) + "E" + pad(num) + " - " + str(e, "title"));
                eo.addProperty("container_extension", str(e, "container_extension"));
                JsonObject info = new JsonObject();
                info.addProperty("plot", str(e, "plot"));
                // Every episode gets 00:45:00, that is 2700 seconds, whatever the catalogue holds;
                // a real panel gives each episode's own length.
                info.addProperty("duration", "00:45:00");
                info.addProperty("duration_secs", 2700);
                info.addProperty("movie_image", image(s));
                eo.add("info", info);
                eo.addProperty("season", n);
                eo.addProperty("added", str(s, "added"));
                eo.addProperty("custom_sid", "");
                eo.addProperty("direct_source", "");
                list.add(eo);
            }
            episodes.add(String.valueOf(n), list);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"name", "plot", "cast", "director", "genre", "releaseDate", "rating", "category_id"}) {
            info.addProperty(k, str(s, k));
        }
        info.addProperty("cover", image(s));
        info.add("backdrop_path", new JsonArray());
        JsonObject out = new JsonObject();
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return out;
    }

    /*
     * Hourly programmes from 2 days ago to 1 day ahead, cycling through the channel's "epg" shows
     * ("title|description") by the hour's number, so every call agrees. Titles and descriptions are
     * Base64 as Xtream sends them. Short EPG (full=false) starts at the programme on air now.
     * limit 0 = no limit.
     */
    private JsonArray epg(JsonObject ch, boolean full, int limit) {
        JsonArray out = new JsonArray();
        JsonArray shows = ch.getAsJsonArray("epg");
        if (shows.size() == 0 || str(ch, "epg_channel_id").isEmpty()) {
            return out;
        }
        long now = System.currentTimeMillis() / 1000;
        long hour = now / 3600;
        int sid = ch.get("stream_id").getAsInt();
        long archiveFrom = now - ch.get("tv_archive_duration").getAsLong() * 86400;
        // Listings are computed from the clock, not read from a guide as on a real panel: with 3
        // shows, hour number 480001 picks show 480001 % 3 = 1, and its id is 480001 * 1000 +
        // stream_id, so the same hour always yields the same id.
        for (long h = full ? hour - 48 : hour; h < hour + 24 && (limit <= 0 || out.size() < limit); h++) {
            String[] show = shows.get((int) (h % shows.size())).getAsString().split("\\|", 2);
            long start = h * 3600, stop = start + 3600;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(h * 1000 + sid));
            o.addProperty("epg_id", "1");
            o.addProperty("title", b64(show[0]));
            o.addProperty("lang", "en");
            o.addProperty("start", time(start));
            o.addProperty("end", time(stop));
            o.addProperty("description", b64(show.length > 1 ? show[1] : ""));
            o.addProperty("channel_id", str(ch, "epg_channel_id"));
            o.addProperty("start_timestamp", String.valueOf(start));
            o.addProperty("stop_timestamp", String.valueOf(stop));
            if (full) {
                o.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
                o.addProperty("has_archive", ch.get("tv_archive").getAsInt() == 1 && stop <= now && start >= archiveFrom ? 1 : 0);
            }
            out.add(o);
        }
        return out;
    }

    // ---- M3U, device sign-in, media ----

    /* type "m3u" = plain #EXTINF lines, otherwise m3u_plus attributes; output "m3u8"/"hls" gives .m3u8 live URLs. */
    private String m3u(JsonObject u, String type, String output) {
        String creds = str(u, "username") + "/" + str(u, "password") + "/";
        String liveExt = "m3u8".equals(output) || "hls".equals(output) ? "m3u8" : "ts";
        boolean plus = !"m3u".equals(type);
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : catalogue.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(sb, plus, str(s, "epg_channel_id"), str(s, "name"), image(s), group("live_categories", s),
                    url() + "/live/" + creds + str(s, "stream_id") + "." + liveExt);
        }
        for (JsonElement e : catalogue.getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(sb, plus, "", str(s, "name"), image(s), group("vod_categories", s),
                    url() + "/movie/" + creds + str(s, "stream_id") + "." + str(s, "container_extension"));
        }
        for (JsonElement e : catalogue.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement se : s.getAsJsonArray("seasons")) {
                int n = se.getAsJsonObject().get("season_number").getAsInt(), num = 0;
                for (JsonElement ee : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = ee.getAsJsonObject();
                    entry(sb, plus, "", str(s, "name") + " S" + pad(n) + " E" + pad(++num), image(s), group("series_categories", s),
                            url() + "/series/" + creds + str(ep, "id") + "." + str(ep, "container_extension"));
                }
            }
        }
        return sb.toString();
    }

    private static void entry(StringBuilder sb, boolean plus, String id, String name, String logo, String group, String url) {
        sb.append("#EXTINF:-1");
        if (plus) {
            sb.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                    .append("\" group-title=\"").append(group).append('"');
        }
        sb.append(',').append(name).append('\n').append(url).append('\n');
    }

    /*
     * Device sign-in: the device id registered on the panel gives the account to sign in with
     * (account: name, username, password, url, server_type "xui"|"stream") plus the same
     * user_info/server_info a login gives; status "1" only for a known device whose user is Active.
     */
    private JsonObject device(String deviceId) {
        JsonObject out = new JsonObject();
        JsonObject d = find("devices", "device_id", deviceId);
        JsonObject u = d == null ? null : find("users", "username", str(d, "username"));
        if (u == null || !active(u)) {
            out.addProperty("status", "0");
            out.addProperty("message", u == null ? "Device not registered" : "Account " + str(u, "status"));
            return out;
        }
        JsonObject account = new JsonObject();
        account.addProperty("name", str(d, "name"));
        account.addProperty("username", str(u, "username"));
        account.addProperty("password", str(u, "password"));
        account.addProperty("url", url());
        account.addProperty("server_type", str(d, "server_type"));
        out.addProperty("status", "1");
        out.addProperty("message", "Device activated");
        out.add("account", account);
        out.add("user_info", userInfo(u));
        out.add("server_info", serverInfo());
        return out;
    }

    /* /<kind>/<user>/<pass>/<id>.<ext>: the id must be a live channel, a movie or an episode of the catalogue. */
    private void stream(HttpExchange ex, String kind, String user, String pass, String file, String path) throws IOException {
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "ts" : file.substring(dot + 1);
        JsonObject u = user(user, pass);
        boolean known;
        if (kind.equals("live")) {
            known = find("live_streams", "stream_id", id) != null;
        } else if (kind.equals("movie")) {
            JsonObject m = find("vod_streams", "stream_id", id);
            known = m != null && str(m, "container_extension").equals(ext);
        } else {
            known = episode(id, ext);
        }
        // Only credentials, status and the id are checked: active_cons and max_connections are
        // merely echoed from the catalogue, so any number of parallel streams is served, while a
        // real panel refuses one past max_connections.
        media(ex, u != null && active(u) && known, ext, path);
    }

    /* A few bytes standing in for the video: an HLS list pointing at a .ts segment, or MPEG-TS sync packets. */
    private void media(HttpExchange ex, boolean ok, String ext, String path) throws IOException {
        if (!ok) {
            send(ex, 403, "text/plain", "Forbidden".getBytes(StandardCharsets.UTF_8));
        } else if (ext.equals("m3u8")) {
            String seg = path.replace(".m3u8", ".ts");
            // One fixed 10-second segment whose URL is the request path with .m3u8 turned into
            // .ts, e.g. /live/u/p/7.m3u8 lists /live/u/p/7.ts; with no end tag a player keeps
            // reloading the list, which never advances as a real live list does.
            String list = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n" + seg + "\n";
            send(ex, 200, "application/vnd.apple.mpegurl", list.getBytes(StandardCharsets.UTF_8));
        } else {
            // 32 packets of 188 bytes, 6016 in all, with only the 0x47 sync byte set and no tables
            // or payload, so a player finds nothing to decode; a real panel sends the actual
            // stream. Every extension but m3u8 gets these bytes, only the content type differs.
            byte[] b = new byte[188 * 32];
            for (int i = 0; i < b.length; i += 188) {
                b[i] = 0x47;
            }
            send(ex, 200, ext.equals("ts") ? "video/mp2t" : "video/" + (ext.equals("mkv") ? "x-matroska" : ext), b);
        }
    }

    /* A 96x96 PNG in a colour taken from the image's name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        // The colour is the low 24 bits of the name's hash, under a 12-pixel white band; a real
        // panel links to the channel's or title's artwork instead.
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, y < 12 ? 0xFFFFFF : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private JsonObject user(String username, String password) {
        JsonObject u = find("users", "username", username);
        return u != null && str(u, "password").equals(password) ? u : null;
    }

    /**
     * Only the stored status counts: exp_date is never compared with the clock, so an account past
     * its date still plays, while a real panel treats it as expired.
     */
    private static boolean active(JsonObject u) {
        return "Active".equals(str(u, "status"));
    }

    private JsonObject firstActiveUser() {
        for (JsonElement e : catalogue.getAsJsonArray("users")) {
            if (active(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no Active user in catalogue.json");
    }

    /* The entry of catalogue[key] whose field equals value (compared as text), or null. */
    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : catalogue.getAsJsonArray(key)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean hasIcon(String name) {
        for (String key : new String[]{"live_streams", "vod_streams", "series"}) {
            if (find(key, "icon", name) != null) {
                return true;
            }
        }
        return false;
    }

    /* Whether a series episode of the catalogue has this id and container extension. */
    private boolean episode(String id, String ext) {
        for (JsonElement s : catalogue.getAsJsonArray("series")) {
            for (JsonElement se : s.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (str(e.getAsJsonObject(), "id").equals(id) && str(e.getAsJsonObject(), "container_extension").equals(ext)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private String group(String categoriesKey, JsonObject item) {
        JsonObject c = find(categoriesKey, "category_id", str(item, "category_id"));
        return c == null ? "" : str(c, "category_name");
    }

    private String image(JsonObject item) {
        return url() + "/images/" + str(item, "icon") + ".png";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String time(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(epochSeconds * 1000));
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /* Query parameters plus, for POST, the form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
