// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.security.*;
import java.time.*;
import java.time.format.*;
import java.util.*;

/**
 * All state of the stand-in, as Gson objects in tables keyed by id, plus small JSON helpers. Every
 * access happens under LOCK (the HTTP side takes it around each request).
 */
final class Db {
    static final Object LOCK = new Object();
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static long seq;
    static int minimumVersion;  // an app below it must update (forceupdate)
    static int latestVersion;   // an app below it is offered the update

    static final Map<Long, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, Long> tokens = new HashMap<>();
    static final Map<String, JsonObject> codes = new HashMap<>();
    static final Map<Long, JsonObject> games = new LinkedHashMap<>();       // goal catalogue
    static final Map<Long, JsonObject> goals = new LinkedHashMap<>();       // a user's goals (PersonGameId)
    static final Map<Long, JsonObject> challenges = new LinkedHashMap<>();
    static final Map<Long, JsonObject> teams = new LinkedHashMap<>();
    static final Map<Long, JsonObject> orgs = new LinkedHashMap<>();
    static final Map<Long, JsonObject> marathons = new LinkedHashMap<>();
    static final Map<Long, JsonObject> sources = new LinkedHashMap<>();     // data source catalogue
    static final Map<Long, JsonObject> personSources = new LinkedHashMap<>();
    static final Map<Long, JsonObject> notes = new LinkedHashMap<>();       // notifications to users
    static final Map<Long, JsonObject> feeds = new LinkedHashMap<>();
    static final Map<Long, JsonObject> invitations = new LinkedHashMap<>();
    static final Map<Long, JsonObject> donations = new LinkedHashMap<>();
    static final Map<Long, byte[]> files = new HashMap<>();
    static final List<JsonObject> uploads = new ArrayList<>();
    static final List<JsonObject> calls = new ArrayList<>();
    static final List<JsonObject> contacts = new ArrayList<>();
    static final List<JsonObject> feedback = new ArrayList<>();

    private Db() {}

    static void reset() {
        synchronized (LOCK) {
            seq = 1000;
            minimumVersion = 0;
            latestVersion = 364;
            for (Map<?, ?> m : List.of(users, tokens, codes, games, goals, challenges, teams, orgs, marathons, sources,
                    personSources, notes, feeds, invitations, donations, files)) m.clear();
            uploads.clear(); calls.clear(); contacts.clear(); feedback.clear();
            Seed.seed();
        }
    }

    static { reset(); }

    static long nextId() { return ++seq; }

    static String norm(String email) { return email == null ? "" : email.trim().toLowerCase(); }

    static JsonObject userByEmail(String email) {
        String e = norm(email);
        for (JsonObject u : users.values()) if (e.equals(s(u, "Email"))) return u;
        return null;
    }

    static JsonObject userByToken(String token) { Long id = token == null ? null : tokens.get(token); return id == null ? null : users.get(id); }

    static JsonObject user(long id) { return users.get(id); }

    static JsonObject newUser(String email, String name) {
        long id = nextId();
        String first = name == null ? "" : name.trim(), last = "";
        int sp = first.indexOf(' ');
        if (sp > 0) { last = first.substring(sp + 1).trim(); first = first.substring(0, sp); }
        if (first.isEmpty()) first = norm(email).replaceAll("@.*", "");
        JsonObject u = o("Id", id, "Email", norm(email), "FirstName", first, "LastName", last, "Verified", false,
                "Photo", "", "Height", "", "Weight", "", "DateOfBirth", "", "UnitId", 1, "GenderId", 0,
                "Address", "", "FullAddress", "", "TimeZone", "UTC", "Public", 0, "CreatedAt", stamp(),
                "Limits", o("DailyLimit", "10", "WeeklyLimit", "50", "MonthlyLimit", "100", "YearlyLimit", "500",
                        "IsLimitUpdatedManually", "0", "CreatedAt", stamp(), "UpdatedAt", stamp()), "Favourites", a(), "Devices", a(), "CompanySetting", a());
        users.put(id, u);
        return u;
    }

    static String newToken(JsonObject u) {
        String t = hex(20);
        tokens.put(t, l(u, "Id"));
        return t;
    }

    static String name(JsonObject u) { return u == null ? "" : (s(u, "FirstName") + " " + s(u, "LastName")).trim(); }

    /** An object from key, value pairs; values may be String, Number, Boolean, JsonElement, Collection or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** A two-part label: {"SubLabel1": value, "SubLabel2": caption}. */
    static JsonObject sub(String value, String caption) { return o("SubLabel1", value, "SubLabel2", caption); }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object i : (Collection<?>) v) a.add(el(i));
            return a;
        }
        return StubServer.GSON.toJsonTree(v);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        try { return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static int i(JsonObject o, String k) { return (int) l(o, k); }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try { return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(JsonObject o, String k) { String v = s(o, k); return "true".equalsIgnoreCase(v) || "1".equals(v); }

    static JsonArray arr(JsonObject o, String k) { if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray()); return o.getAsJsonArray(k); }

    static JsonObject obj(JsonObject o, String k) { if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject()); return o.getAsJsonObject(k); }

    static boolean has(JsonArray a, Object v) {
        String sv = String.valueOf(v);
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(sv)) return true;
        return false;
    }

    static void remove(JsonArray a, Object v) {
        String sv = String.valueOf(v);
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().equals(sv)) a.remove(i);
    }

    static void addOnce(JsonArray a, Object v) { if (!has(a, v)) a.add(el(v)); }

    static List<Long> ids(JsonArray a) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsLong());
        return out;
    }

    /** One page of a list: offset and limit as the app sends them (0 or absent limit = all). */
    static <T> List<T> page(List<T> all, long offset, long limit) {
        int from = (int) Math.min(Math.max(offset, 0), all.size());
        int to = limit <= 0 ? all.size() : (int) Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    static String stamp() { return LocalDateTime.now().format(STAMP); }
    static String today() { return LocalDate.now().format(DAY); }
    static String day(LocalDate d) { return d.format(DAY); }

    static String money(double v) { return v == Math.rint(v) ? String.format("$%,.0f", v) : String.format("$%,.2f", v); }

    static String num(double v) { return v == Math.rint(v) ? String.format("%,.0f", v) : String.format("%,.1f", v); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String code6() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    static boolean matches(String text, String term) {
        return term == null || term.trim().isEmpty() || (text != null && text.toLowerCase().contains(term.trim().toLowerCase()));
    }
}
