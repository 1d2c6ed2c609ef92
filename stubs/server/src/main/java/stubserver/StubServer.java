package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the real servers can't be had here). Answers every path of the
 * app's Retrofit interfaces in the BaseResponse envelope {code, msg, data, url}: 1 ok, 0 business
 * failure, -1 session expired (renew with front/ucenter/login/certLogin.php). Keeps its state in
 * memory, seeded from stubs/server/seed.json (system property stubserver.seed overrides), and
 * serves a minimal object store under /oss/ (PUT/GET of raw bytes, key = the rest of the path).
 * A route's own page (Routes.Page: a note, an agreement, a config value's page) goes out as plain HTML.
 * The chat and live-room WebSockets are served on a second port ({@link #socketPort()}, see Sockets).
 *
 * Start: java -cp <classes>:gson-2.8.6.jar stubserver.StubServer [port]
 */
public final class StubServer {
    private static volatile State current;

    private final HttpServer http;
    private final State state;
    private final Routes routes;
    private final Sockets sockets;

    private StubServer(HttpServer http, State state, Sockets sockets) {
        this.http = http;
        this.state = state;
        this.routes = new Routes(state);
        this.sockets = sockets;
    }

    /** Starts a server on the port (0 = a free one), seeded afresh from the seed file. */
    public static StubServer start(int port) throws IOException {
        State st = State.load(seedPath());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        st.sockets = new Sockets(st);
        try {
            st.sockets.startAndWait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        StubServer s = new StubServer(http, st, st.sockets);
        http.createContext("/", s::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        current = st;
        return s;
    }

    /** The state of the last started server, for tests (markPaid, setGold, lastSmsCode). */
    public static State state() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the WebSockets (ws://host:port/ws/chat/{userId}, the live rooms' addresses). */
    public int socketPort() {
        return sockets.getPort();
    }

    public void stop() {
        try {
            sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + s.port() + "/, sockets on ws://127.0.0.1:" + s.socketPort() + "/");
    }

    private static Path seedPath() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return Paths.get(p);
        for (String c : new String[]{"stubs/server/seed.json", "seed.json", "../seed.json"}) {
            if (Files.exists(Paths.get(c))) return Paths.get(c);
        }
        throw new IllegalStateException("seed.json not found; set -Dstubserver.seed=<path>");
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/oss/")) {
                oss(ex, path.substring(5));
                return;
            }
            if (path.startsWith("/" + bucket() + "/")) {
                oss(ex, path.substring(1));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && (auth.startsWith("OSS ") || auth.startsWith("OBS "))) {
                // a signed request of the stores' SDKs: the path is the object key
                oss(ex, path.substring(1));
                return;
            }
            if (routePath(path).equals("bugly")) {
                bugly(ex);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Ctx c = new Ctx(state, routePath(path), ex.getRequestHeaders().getFirst("Host"));
            parseQuery(ex.getRequestURI().getRawQuery(), c.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), c.p);
            } else if (type.startsWith("multipart/form-data")) {
                multipart(type, body, c);
            } else if (body.length > 0) {
                try {
                    c.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (c.body.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject().entrySet())
                            if (e.getValue().isJsonPrimitive()) c.p.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: left unread
                }
            }
            c.token = token(ex, c.p);
            c.deviceId = deviceId(ex.getRequestHeaders().getFirst("User-Agent"), c.p);
            JsonObject env = new JsonObject();
            env.addProperty("url", path);
            Routes.Handler h = routes.table.get(c.path);
            if (h == null) {
                env.addProperty("code", 404);
                env.addProperty("msg", "no such path: " + c.path);
                send(ex, 404, env.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
                return;
            }
            try {
                Object data = h.handle(c);
                if (data instanceof Routes.Page) {
                    send(ex, 200, ((Routes.Page) data).html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                    return;
                }
                env.addProperty("code", 1);
                env.addProperty("msg", c.msg != null ? c.msg : "success");
                env.add("data", State.GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            }
            // the environment this server is (the app's debug overlay shows it)
            if (state.config.has("env")) ex.getResponseHeaders().set("hj-env", state.config.get("env").getAsString());
            if (c.setToken != null)
                ex.getResponseHeaders().add("Set-Cookie", "MDSESSION=" + c.setToken + "; Path=/" + (c.setToken.isEmpty() ? "; Max-Age=0" : ""));
            send(ex, 200, env.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("code", 0);
            env.addProperty("msg", "server error: " + e);
            send(ex, 500, env.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
    }

    /** Drops anything before "front/" or "api/", so a base URL with a path of its own works. */
    static String routePath(String path) {
        int i = path.indexOf("front/");
        int j = path.indexOf("api/front/");
        if (j >= 0) return path.substring(j);
        if (i >= 0) return path.substring(i);
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Session token: cookie MDSESSION, else a "token" header. */
    private static String token(HttpExchange ex, Map<String, String> p) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies)
                for (String part : line.split(";")) {
                    String t = part.trim();
                    if (t.startsWith("MDSESSION=")) return t.substring(10);
                }
        }
        String h = ex.getRequestHeaders().getFirst("token");
        return h != null ? h : ex.getRequestHeaders().getFirst("MDSESSION");
    }

    private static String deviceId(String ua, Map<String, String> p) {
        if (p.get("deviceId") != null) return p.get("deviceId");
        if (ua != null) {
            for (String part : ua.split(";")) if (part.startsWith("deviceId:")) return part.substring(9);
        }
        return null;
    }

    private String bucket() {
        return state.config.has("bucketName") ? state.config.get("bucketName").getAsString() : "tiku";
    }

    private void oss(HttpExchange ex, String key) throws IOException {
        String bucket = bucket();
        if (key.startsWith(bucket + "/")) key = key.substring(bucket.length() + 1);
        String m = ex.getRequestMethod();
        if ("PUT".equals(m) || "POST".equals(m)) {
            byte[] b = readAll(ex.getRequestBody());
            state.objects.put(key, b);
            crcHeader(ex, b);
            send(ex, 200, new byte[0], "text/plain");
        } else if ("DELETE".equals(m)) {
            state.objects.remove(key);
            send(ex, 204, null, "text/plain");
        } else {
            if (key.startsWith("vod/")) try { state.vodFilesHeld.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            byte[] b = state.objects.get(key);
            if (b != null) crcHeader(ex, b);
            if (b == null) send(ex, 404, "NoSuchKey".getBytes(StandardCharsets.UTF_8), "text/plain");
            else if ("HEAD".equals(m)) send(ex, 200, null, "application/octet-stream");
            else send(ex, 200, b, "application/octet-stream");
        }
    }

    /**
     * The store's checksum header. It goes out in lower case as the store sends it, because the Aliyun
     * SDK looks it up by that spelling.
     */
    private static void crcHeader(HttpExchange ex, byte[] b) {
        exactHeader(ex, "x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(b)));
    }

    /**
     * Bugly's uploads (the app sets its server URL to this server's "bugly"): crash reports (cmd 830, 630), user info
     * (840, 640) and the like, a gzipped TARS package with the cmd among the request headers. The package is kept,
     * unzipped, in the object store under bugly/{cmd}/{id}; the answer is the one the SDK reads as success: headers
     * status 0 and Bugly-Version (in that spelling), and a gzipped package (UniPacket version 3) whose "detail" holds
     * the response {result 0, cmd}.
     */
    private void bugly(HttpExchange ex) throws IOException {
        String cmd = URLDecoder.decode(String.valueOf(ex.getRequestHeaders().getFirst("cmd")), StandardCharsets.UTF_8);
        try (InputStream in = new java.util.zip.GZIPInputStream(ex.getRequestBody())) {
            state.objects.put("bugly/" + cmd + "/" + state.nextId(), readAll(in));
        }
        ByteArrayOutputStream detail = new ByteArrayOutputStream();
        tars(detail, 0, 10, null);
        tars(detail, 0, 0, 0L);                                  // result: success
        tars(detail, 1, 0, Long.parseLong(cmd));                 // the cmd answered
        tars(detail, 0, 11, null);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        tars(buffer, 0, 8, 1L);                                  // {"detail": bytes}
        tars(buffer, 0, 6, "detail");
        tars(buffer, 1, 13, detail.toByteArray());
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        tars(packet, 1, 0, 3L);                                  // version 3
        for (int tag = 2; tag <= 4; tag++) tars(packet, tag, 0, 0L);   // packet type, message type, request id
        tars(packet, 5, 6, "");                                  // servant
        tars(packet, 6, 6, "");                                  // function
        tars(packet, 7, 13, buffer.toByteArray());
        tars(packet, 8, 0, 0L);                                  // timeout
        tars(packet, 9, 8, 0L);                                  // context {}
        tars(packet, 10, 8, 0L);                                 // status {}
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream z = new java.util.zip.GZIPOutputStream(zipped)) {
            z.write(java.nio.ByteBuffer.allocate(4).putInt(packet.size() + 4).array());
            packet.writeTo(z);
        }
        exactHeader(ex, "status", "0");
        exactHeader(ex, "Bugly-Version", "bugly-stand-in");
        send(ex, 200, zipped.toByteArray(), "application/octet-stream");
    }

    /**
     * One TARS (JCE) field as Bugly reads it: a head (tag, type), then the value. Type 0 stands for a number, written in
     * its shortest form (12 zero, 0 byte, 1 short, 2 int); 8 a map (its size; the caller adds key/value pairs at tags
     * 0/1), 6 a string, 13 bytes; a struct's begin (10) and end (11) carry nothing.
     */
    private static void tars(ByteArrayOutputStream o, int tag, int type, Object v) {
        if (type == 0) {
            long n = (Long) v;
            int size = n == 0 ? 0 : n == (byte) n ? 1 : n == (short) n ? 2 : 4;
            o.write(tag << 4 | (size == 0 ? 12 : size == 4 ? 2 : size - 1));
            o.write(java.nio.ByteBuffer.allocate(8).putLong(n).array(), 8 - size, size);
            return;
        }
        o.write(tag << 4 | type);
        if (type == 8) tars(o, 0, 0, v);
        byte[] b = type == 6 ? ((String) v).getBytes(StandardCharsets.UTF_8) : type == 13 ? (byte[]) v : null;
        if (type == 6) o.write(b.length);
        if (type == 13) {
            o.write(0);                                          // the elements' head: bytes
            tars(o, 0, 0, (long) b.length);
        }
        if (b != null) o.write(b, 0, b.length);
    }

    /**
     * Sets a response header in the spelling given: the JDK server's Headers would capitalise it, so it is put
     * into their map directly (needs --add-opens jdk.httpserver/com.sun.net.httpserver).
     */
    @SuppressWarnings("unchecked")
    private static void exactHeader(HttpExchange ex, String name, String value) {
        try {
            java.lang.reflect.Field f = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
            f.setAccessible(true);
            ((Map<String, List<String>>) f.get(ex.getResponseHeaders())).put(name, new java.util.ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            ex.getResponseHeaders().set(name, value);
        }
    }

    /** CRC-64/ECMA-182 as the object store reports it (reflected, all bits set before and after). */
    static long crc64(byte[] b) {
        long crc = -1L;
        for (byte x : b) {
            crc ^= x & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    /** Multipart upload: every file part goes into the object store under uploads/. */
    private void multipart(String type, byte[] body, Ctx c) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                String key = "uploads/" + state.nextId() + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                state.objects.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                c.uploads.add(key);
            } else if (name.find()) {
                c.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        System.out.println("[stubserver] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b == null || b.length == 0 ? -1 : b.length);
        if (b != null && b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
        ex.close();
    }

    /** A business answer other than success: code 0 (failure) or -1 (log in again). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: merged parameters (query, form, top-level JSON fields), JSON body, session. */
    static final class Ctx {
        final State st;
        final String path;
        final String host;
        final Map<String, String> p = new HashMap<>();
        final List<String> uploads = new java.util.ArrayList<>();
        JsonElement body;
        String token;
        String deviceId;
        String setToken;
        String msg;

        Ctx(State st, String path, String host) {
            this.st = st;
            this.path = path;
            this.host = host;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k, int def) {
            try {
                return s(k) == null ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k) {
            String v = s(k);
            if (v == null) throw new Fail(0, "缺少参数 " + k);
            return v;
        }

        /** The logged-in user; -1 when there is no live session. */
        JsonObject user() {
            JsonObject u = st.sessionUser(token);
            if (u == null) throw new Fail(-1, "登录已过期，请重新登录");
            return u;
        }

        JsonObject userOrNull() {
            return st.sessionUser(token);
        }

        String uid() {
            return State.str(user(), "id");
        }

        String baseUrl() {
            return "http://" + (host == null ? "127.0.0.1" : host) + "/";
        }

        /** The address of this server's WebSockets, on the host the request was sent to. */
        String socketBase() {
            String h = host == null ? "127.0.0.1" : host.replaceFirst(":\\d+$", "");
            return "ws://" + h + ":" + st.sockets.getPort() + "/";
        }
    }
}
