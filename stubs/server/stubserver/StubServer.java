// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

/**
 * The HTTP side: one dispatch table from path (after "/api/") to handler, a request wrapper, the
 * reply envelope {"code","status","data"} and the static API tests use. The state lives in
 * {@link Db}; the handlers are registered by the *Routes classes.
 */
public final class StubServer {
    static final Gson GSON = new Gson();
    static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    private StubServer() {}

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final boolean open; final Handler h;
        Route(boolean open, Handler h) { this.open = open; this.h = h; }
    }

    /** A reply that is not wrapped in the envelope (Google APIs, files). */
    static final class Raw {
        final Object body; final String type;
        Raw(Object body, String type) { this.body = body; this.type = type; }
    }

    /** An error reply: {"code":c,"status":"error","data":{"message":m,...}}. */
    static final class Fail extends RuntimeException {
        final int code; final JsonObject data;
        Fail(int code, String message) { this(code, message, null); }
        Fail(int code, String message, JsonObject extra) {
            super(message);
            this.code = code;
            this.data = extra == null ? new JsonObject() : extra;
            this.data.addProperty("message", message);
        }
    }

    /** Routes that need "Authorization: Bearer token". */
    static void on(String path, Handler h) { ROUTES.put(path.toLowerCase(), new Route(false, h)); }
    /** Routes called before sign-in (auth/*, registration settings, Google stand-ins...). */
    static void open(String path, Handler h) { ROUTES.put(path.toLowerCase(), new Route(true, h)); }

    static {
        AuthRoutes.register();
        DashboardRoutes.register();
        GoalRoutes.register();
        ChallengeRoutes.register();
        TeamRoutes.register();
        DonationRoutes.register();
        ProfileRoutes.register();
        SourceRoutes.register();
    }

    /** Starts the server once per JVM and returns "http://127.0.0.1:PORT/api/". */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            synchronized (Db.LOCK) { Db.seq += 0; } // loads the state and the catalogue before the first request
            int port = Integer.parseInt(System.getProperty("alvaren.stub.port", "0"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
            return baseUrl;
        } catch (Exception e) {
            server = null;
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** Clears all state and seeds the catalogue again. */
    public static void reset() { Db.reset(); }

    /** The last 6-digit code mailed to this address (null when none), as if read from the mailbox. */
    public static String lastCode(String email) {
        synchronized (Db.LOCK) {
            JsonObject c = Db.codes.get(Db.norm(email));
            return c == null ? null : Db.s(c, "Code");
        }
    }

    /** The last magic link path mailed to this address: "connect/ID/TOKEN/UUID" or "validate/ID/TOKEN". */
    public static String lastLink(String email) {
        synchronized (Db.LOCK) {
            JsonObject c = Db.codes.get(Db.norm(email));
            return c == null ? null : Db.s(c, "Link");
        }
    }

    /** The id of the last invitation sent to this address (the sponsorship/invitation/inapp/ID link). */
    public static String lastInvitation(String email) {
        synchronized (Db.LOCK) {
            String id = null;
            for (JsonObject inv : Db.invitations.values())
                if (Db.norm(email).equals(Db.s(inv, "Email"))) id = Db.s(inv, "Id");
            return id;
        }
    }

    /** Creates a verified user for this address if needed and returns a valid bearer token. */
    public static String issueToken(String email) {
        synchronized (Db.LOCK) {
            JsonObject u = Db.userByEmail(email);
            if (u == null) u = Db.newUser(email, "");
            u.addProperty("Verified", true);
            return Db.newToken(u);
        }
    }

    /** The app versions "forceupdate" decides from: below minimum the update is forced, below latest it is offered. */
    public static void appVersions(int minimum, int latest) {
        synchronized (Db.LOCK) { Db.minimumVersion = minimum; Db.latestVersion = latest; }
    }

    /** Every body posted to thirdpartydump (health data uploads), oldest first, with "UserEmail" added. */
    public static List<JsonObject> uploads() {
        synchronized (Db.LOCK) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : Db.uploads) out.add(u.deepCopy());
            return out;
        }
    }

    /** Every request body (JSON, multipart fields and query) received on this path, oldest first. */
    public static List<JsonObject> received(String path) {
        synchronized (Db.LOCK) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Db.calls) if (path.equalsIgnoreCase(Db.s(c, "Path"))) out.add(c.getAsJsonObject("Body").deepCopy());
            return out;
        }
    }

    /** The Google contacts list the People API stand-in ("otherContacts") serves. */
    public static void addContact(String name, String email) {
        synchronized (Db.LOCK) { Db.contacts.add(Db.o("Name", name, "Email", Db.norm(email))); }
    }

    public static void main(String[] args) throws Exception { System.out.println(start()); Thread.currentThread().join(); }

    private static void serve(HttpExchange ex) {
        try {
            Object out;
            int code = 200;
            Req r = null;
            Fail bad = null;
            try { r = new Req(ex); } catch (Fail f) { bad = f; }
            synchronized (Db.LOCK) {
                try {
                    if (bad != null) throw bad;
                    Route route = ROUTES.get(r.path.toLowerCase());
                    int slash = r.path.indexOf('/');
                    if (route == null && slash > 0) route = ROUTES.get(r.path.substring(0, slash + 1).toLowerCase());
                    if (route == null) throw new Fail(404, "No such endpoint: " + r.path);
                    r.user = Db.userByToken(r.bearer());
                    Db.calls.add(Db.o("Path", r.path, "Body", r.all(), "UserEmail", r.user == null ? null : Db.s(r.user, "Email")));
                    if (Db.calls.size() > 5000) Db.calls.remove(0);
                    if (!route.open && r.user == null) throw new Fail(401, "Your session has expired. Please sign in again.");
                    out = route.h.handle(r);
                } catch (Fail f) {
                    code = f.code;
                    out = Db.o("code", f.code, "status", "error", "data", f.data);
                }
            }
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                type = raw.type;
                bytes = raw.body instanceof byte[] ? (byte[]) raw.body : String.valueOf(raw.body).getBytes(StandardCharsets.UTF_8);
            } else if (code != 200) {
                bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                JsonElement data = out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
                bytes = Db.o("code", 200, "status", "success", "data", data).toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                byte[] b = Db.o("code", 500, "status", "error", "data", Db.o("message", String.valueOf(t))).toString().getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(b); }
            } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    /** One request: path after "/api/", query, headers, and the body as JSON, multipart fields or files. */
    static final class Req {
        final String method, path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> parts = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonElement rawBody = JsonNull.INSTANCE;
        final HttpExchange ex;
        JsonObject user;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            int api = p.lastIndexOf("/api/");
            p = api >= 0 ? p.substring(api + 5) : p.replaceFirst("^/+", "");
            path = URLDecoder.decode(p, "UTF-8");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) parseMultipart(bytes, ct);
            else if (ct.startsWith("application/x-www-form-urlencoded")) { // form posts (Google's OAuth token endpoint)
                for (String kv : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                    int eq = kv.indexOf('=');
                    if (!kv.isEmpty()) parts.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            } else if (bytes.length > 0) {
                try {
                    rawBody = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                    if (rawBody.isJsonObject()) body = rawBody.getAsJsonObject();
                } catch (Exception e) {
                    throw new Fail(400, "The request body is not JSON.");
                }
            }
        }

        String bearer() {
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if (a == null) return null;
            a = a.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** A field by name, any case: JSON body first, then multipart fields, then the query. */
        JsonElement get(String key) {
            for (Map.Entry<String, JsonElement> e : body.entrySet())
                if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue();
            for (Map.Entry<String, String> e : parts.entrySet())
                if (e.getKey().equalsIgnoreCase(key)) return new JsonPrimitive(e.getValue());
            for (Map.Entry<String, String> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(key)) return new JsonPrimitive(e.getValue());
            return null;
        }

        String s(String key) {
            JsonElement e = get(key);
            if (e == null) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String key, String def) { String v = s(key); return v == null ? def : v; }

        long l(String key) {
            String v = s(key);
            try { return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v.trim()); }
            catch (NumberFormatException e) { return 0; }
        }

        double d(String key) {
            String v = s(key);
            try { return v == null || v.isEmpty() ? 0 : Double.parseDouble(v.trim()); }
            catch (NumberFormatException e) { return 0; }
        }

        /** A required field: refused with 422 when absent or empty. */
        String need(String key) {
            String v = s(key);
            if (v == null || v.trim().isEmpty())
                throw new Fail(422, "The " + key + " field is required.", Db.o("errors", Db.o(key, Db.a("The " + key + " field is required."))));
            return v.trim();
        }

        long needId(String key) {
            need(key);
            long v = l(key);
            if (v <= 0) throw new Fail(422, "The " + key + " is invalid.");
            return v;
        }

        JsonObject all() {
            JsonObject o = body.deepCopy();
            parts.forEach(o::addProperty);
            query.forEach((k, v) -> { if (!o.has(k)) o.addProperty(k, v); });
            for (String f : files.keySet()) o.addProperty(f, "(file " + files.get(f).length + " bytes)");
            return o;
        }

        private void parseMultipart(byte[] bytes, String ct) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (!m.find()) return;
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(m.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!n.find()) continue;
                byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) files.put(n.group(1), raw);
                else parts.put(n.group(1), new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The base URL once started ("http://127.0.0.1:PORT/api/"), for links the server hands out. */
    static String base() { return baseUrl == null ? "http://127.0.0.1/api/" : baseUrl; }
}
