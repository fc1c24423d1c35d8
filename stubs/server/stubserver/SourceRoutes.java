// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Raw;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;
import static stubserver.StubServer.open;

/**
 * Health data sources (catalogue, connecting, the user's sources, uploads) and the outside services
 * the app calls, served under the same server: Google People "otherContacts", the Google time zone
 * API ("json"), uploaded photos ("files/ID.png") and a sign-in page for web data sources ("oauth/NAME").
 */
final class SourceRoutes {
    private SourceRoutes() {}

    static void register() {
        on("datasources", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : sources.values()) list.add(withUrls(s.deepCopy()));
            return o("Info", o("Title", "Connect a data source", "Description", "Your activity is counted toward your goals automatically."), "DataSources", list);
        });
        on("authenticatedatasource", SourceRoutes::authenticate);
        on("persondatasources", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : personSources.values())
                if (l(p, "UserId") == l(r.user, "Id") && !b(p, "IsDeleted")) list.add(row(p, r.user));
            return o("Info", o("Title", "Your data sources", "Description", "Activity from these sources counts toward your goals."), "PersonDataSources", list);
        });
        on("reconnectdatasource", r -> {
            JsonObject p = mine(r);
            p.addProperty("IsDisconnected", 0);
            p.addProperty("IsDeviceError", 0);
            p.addProperty("IsTokenExpired", "0");
            p.addProperty("ErrorMessage", (String) null);
            return o("message", s(sources.get(l(p, "DataSourceId")), "Name") + " is connected again.", "RedirectTo", "DeviceSourcesList", "PersonDataSource", row(p, r.user));
        });
        on("disconnectpersondatasource", r -> {
            JsonObject p = mine(r);
            p.addProperty("IsDisconnected", 1);
            return o("message", s(sources.get(l(p, "DataSourceId")), "Name") + " is disconnected.", "PersonDataSource", row(p, r.user));
        });
        on("deletepersondatasource", r -> {
            JsonObject p = mine(r);
            if (goalsOn(p, r.user) > 0) throw new Fail(422, "This data source is in use by your goals. Replace it with another one first.");
            p.addProperty("IsDeleted", 1);
            return o("message", s(sources.get(l(p, "DataSourceId")), "Name") + " has been removed.");
        });
        on("replacedatasourcelist", SourceRoutes::replace);
        on("thirdpartydump", SourceRoutes::dump);

        open("otherContacts", SourceRoutes::contacts);
        open("v1/otherContacts", SourceRoutes::contacts);
        open("json", SourceRoutes::timeZone);
        open("timezone/json", SourceRoutes::timeZone);
        open("files/", r -> {
            String id = r.path.substring("files/".length()).replaceAll("\\..*", "");
            byte[] f = id.matches("\\d+") ? files.get(Long.parseLong(id)) : null;
            if (f == null) throw new Fail(404, "No such file.");
            return new Raw(f, "image/png");
        });
        open("oauth/", r -> new Raw("<html><body><h1>Connect</h1><p>Allow the app to read your activity?</p>"
                + "<a href=\"alvaren://oauth_redirect/" + hex(8) + "\">Allow</a></body></html>", "text/html; charset=utf-8"));
    }

    static JsonObject withUrls(JsonObject s) {
        if ("2.0".equals(s(s, "Version"))) s.addProperty("AuthorizationURL", StubServer.base() + "oauth/" + s(s, "Name").toLowerCase().replaceAll("[^a-z]", ""));
        return s;
    }

    /** Goals a source serves: all of the user's active goals, on the newest connected source. */
    static int goalsOn(JsonObject p, JsonObject u) {
        JsonObject newest = null;
        for (JsonObject x : personSources.values())
            if (l(x, "UserId") == l(u, "Id") && !b(x, "IsDeleted") && !b(x, "IsDisconnected")) newest = x;
        if (newest != p) return 0;
        int n = 0;
        for (JsonObject g : goals.values()) if (l(g, "UserId") == l(u, "Id") && !b(g, "IsDeleted") && !b(g, "IsArchived")) n++;
        return n;
    }

    /** CreatedAt and LastSyncAt go out as Unix seconds, which the sources screen counts back from. */
    static String seconds() {
        return String.valueOf(Instant.now().getEpochSecond());
    }

    static JsonObject row(JsonObject p, JsonObject u) {
        JsonObject s = withUrls(sources.get(l(p, "DataSourceId")).deepCopy());
        for (String k : new String[]{"Id", "Title"}) s.remove(k);
        s.addProperty("PersonDataSourceId", l(p, "Id"));
        s.addProperty("PersonDeviceId", l(p, "PersonDeviceId"));
        s.addProperty("DataSourceId", l(p, "DataSourceId"));
        s.addProperty("LastSyncAt", s(p, "LastSyncAt"));
        s.addProperty("CreatedAt", s(p, "CreatedAt"));
        s.addProperty("IsDeviceError", b(p, "IsDisconnected") ? 1 : i(p, "IsDeviceError"));
        s.addProperty("ErrorMessage", b(p, "IsDisconnected") ? "Disconnected. Reconnect to keep syncing." : s(p, "ErrorMessage"));
        s.addProperty("IsTokenExpired", s(p, "IsTokenExpired"));
        s.addProperty("Delete", goalsOn(p, u) == 0 ? 1 : 0);
        s.addProperty("Goals", goalsOn(p, u));
        return s;
    }

    static JsonObject mine(Req r) {
        JsonObject p = personSources.get(r.needId("PersonDataSourceId"));
        if (p == null || l(p, "UserId") != l(r.user, "Id") || b(p, "IsDeleted")) throw new Fail(422, "This data source is not connected to your account.");
        return p;
    }

    static JsonObject source(Req r) {
        JsonObject s = sources.get(r.needId("DataSourceId"));
        if (s == null) throw new Fail(422, "This data source is not supported.");
        return s;
    }

    static JsonObject connect(JsonObject u, JsonObject s) {
        for (JsonObject p : personSources.values())
            if (l(p, "UserId") == l(u, "Id") && l(p, "DataSourceId") == l(s, "Id") && !b(p, "IsDeleted")) {
                p.addProperty("IsDisconnected", 0);
                p.addProperty("IsDeviceError", 0);
                personSources.remove(l(p, "Id"));
                personSources.put(l(p, "Id"), p);
                return p;
            }
        long id = nextId();
        JsonObject p = o("Id", id, "UserId", l(u, "Id"), "DataSourceId", l(s, "Id"), "PersonDeviceId", nextId(), "CreatedAt", seconds(), "IsDeviceError", 0, "IsDisconnected", 0, "IsTokenExpired", "0", "IsDeleted", 0);
        personSources.put(id, p);
        return p;
    }

    /** Web sources (Version 1.0/2.0) need the authorization Code the sign-in page returned. */
    static Object authenticate(Req r) {
        JsonObject s = source(r);
        String version = s(s, "Version");
        if (version != null && !version.isEmpty() && r.s("Code", "").trim().isEmpty())
            throw new Fail(422, "Authorization with " + s(s, "Name") + " did not complete. Please try again.");
        if (r.l("PersonDataSourceId") > 0) {
            JsonObject old = personSources.get(r.l("PersonDataSourceId"));
            if (old != null && l(old, "UserId") == l(r.user, "Id") && l(old, "DataSourceId") != l(s, "Id")) old.addProperty("IsDeleted", 1);
        }
        JsonObject p = connect(r.user, s);
        return o("message", s(s, "Name") + " is connected.", "RedirectTo", "DeviceSourcesList", "PersonDataSourceId", l(p, "Id"),
                "PersonDeviceId", l(p, "PersonDeviceId"), "PersonDataSource", row(p, r.user));
    }

    /** The sources a connected one can be replaced with: the catalogue less its own; picking one goes through authenticatedatasource. */
    static Object replace(Req r) {
        JsonObject old = mine(r);
        String name = s(sources.get(l(old, "DataSourceId")), "Name");
        JsonArray list = new JsonArray();
        for (JsonObject s : sources.values()) if (l(s, "Id") != l(old, "DataSourceId")) list.add(withUrls(s.deepCopy()));
        return o("Info", o("Title", "Replace " + name, "Description", "Your goals move to the source you pick; " + name + " is removed."), "DataSources", list);
    }

    /** Health data uploads (Google Fit, its data report, Health Connect): kept as sent, the source's sync time updated. */
    static Object dump(Req r) {
        if (!r.rawBody.isJsonObject()) throw new Fail(422, "The upload is empty.");
        JsonObject body = r.body.deepCopy();
        body.addProperty("UserEmail", s(r.user, "Email"));
        body.addProperty("ReceivedAt", stamp());
        uploads.add(body);
        long sourceId = l(body, "DataSourceId");
        int records = 0;
        JsonElement data = body.get("Data");
        if (data != null && data.isJsonObject())
            for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) records += e.getValue().isJsonArray() ? e.getValue().getAsJsonArray().size() : 1;
        for (JsonObject p : personSources.values())
            if (l(p, "UserId") == l(r.user, "Id") && l(p, "DataSourceId") == sourceId && !b(p, "IsDeleted")) p.addProperty("LastSyncAt", seconds());
        if (data != null && data.isJsonObject()) count(r.user, sourceId, data.getAsJsonObject());
        return o("message", "Data received.", "Records", records, "ReceivedAt", stamp());
    }

    /** Upload keys that count toward goals: key, goal parameter, the record's field, and whether it is a day's total. */
    static final Object[][] COUNTED = {
            {"TotalSteps", 1, "Steps", true}, {"StepsSession", 1, "Steps", false},
            {"TotalDistance", 2, "Distance", true}, {"WalkingDistanceSession", 2, "Distance", false},
            {"TotalMoveMin", 3, "Duration", true}};

    /**
     * Uploaded activity counts toward the user's goals as logged activity does: each record is kept once (a record sent
     * again replaces itself), a source's day totals win over its sessions of that day, the source with the most of a
     * day counts, and the result is logged on that day for each active goal that measures it (distance in miles).
     */
    static void count(JsonObject u, long sourceId, JsonObject data) {
        JsonObject kept = obj(u, "Synced");
        Set<String> touched = new TreeSet<>();
        for (Object[] c : COUNTED) {
            JsonElement list = data.get((String) c[0]);
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject rec = e.getAsJsonObject();
                long start = l(rec, "StartDate");
                Instant at = start < 100_000_000_000L ? Instant.ofEpochSecond(start) : Instant.ofEpochMilli(start);
                ZoneId zone;
                try { zone = ZoneId.of(s(rec, "TimeZone")); } catch (Exception x) { zone = ZoneId.systemDefault(); }
                double v = d(rec, (String) c[2]);
                if ((int) c[1] == 2) {
                    String unit = String.valueOf(rec.has("DistanceUnit") ? s(rec, "DistanceUnit") : s(rec, "Unit")).toLowerCase();
                    v = unit.startsWith("mi") ? v : unit.startsWith("k") ? v / 1.609344 : v / 1609.344;
                }
                String day = day(at.atZone(zone).toLocalDate());
                kept.add(sourceId + "/" + c[0] + "/" + start + "/" + l(rec, "EndDate"), o("Day", day, "Param", c[1], "Total", c[3], "Value", v));
                touched.add(day + "/" + c[1]);
            }
        }
        for (String t : touched) {
            String day = t.substring(0, t.indexOf('/'));
            int param = Integer.parseInt(t.substring(t.indexOf('/') + 1));
            Map<String, double[]> bySource = new HashMap<>();   // source -> {totals, sessions, has totals}
            for (Map.Entry<String, JsonElement> e : kept.entrySet()) {
                JsonObject k = e.getValue().getAsJsonObject();
                if (!day.equals(s(k, "Day")) || i(k, "Param") != param) continue;
                double[] sum = bySource.computeIfAbsent(e.getKey().substring(0, e.getKey().indexOf('/')), x -> new double[3]);
                if (b(k, "Total")) { sum[0] += d(k, "Value"); sum[2] = 1; } else sum[1] += d(k, "Value");
            }
            double best = 0;
            for (double[] sum : bySource.values()) best = Math.max(best, sum[2] > 0 ? sum[0] : sum[1]);
            LocalDate on = LocalDate.parse(day);
            for (JsonObject g : goals.values()) {
                if (l(g, "UserId") != l(u, "Id") || b(g, "IsDeleted") || b(g, "IsArchived") || on.isBefore(LocalDate.parse(s(g, "StartDate")))) continue;
                for (JsonObject p : GoalRoutes.targets(g))
                    if (i(p, "Id") == param) GoalRoutes.log(g, day, param, GoalRoutes.plain(Math.round(best * 100) / 100.0), null);
            }
        }
    }

    /** Google People API otherContacts (access_token in the query). */
    static Object contacts(Req r) {
        // Any non-empty access_token or bearer header is accepted here, unlike the Google People
        // API, which checks the token. The readMask parameter, which the real API requires, is
        // never read, and every contact comes back with names and emailAddresses.
        if (r.s("access_token", "").isEmpty() && r.bearer() == null)
            return new Raw(o("error", o("code", 401, "message", "Request is missing required authentication credential.", "status", "UNAUTHENTICATED")).toString(),
                    "application/json; charset=utf-8");
        JsonArray list = new JsonArray();
        long size = r.l("pageSize") > 0 ? r.l("pageSize") : 100;
        // Only the first pageSize contacts are ever returned. pageToken is ignored and no
        // nextPageToken is sent, unlike the People API, which lets the caller page through the
        // remaining contacts.
        for (JsonObject c : contacts) {
            if (list.size() >= size) break;
            String name = s(c, "Name");
            int sp = name.indexOf(' ');
            list.add(o("resourceName", "otherContacts/c" + list.size(), "etag", hex(4),
                    "names", a(o("displayName", name, "givenName", sp > 0 ? name.substring(0, sp) : name, "familyName", sp > 0 ? name.substring(sp + 1) : "")),
                    "emailAddresses", a(o("value", s(c, "Email")))));
        }
        return new Raw(o("otherContacts", list, "totalSize", contacts.size()).toString(), "application/json; charset=utf-8");
    }

    static final Object[][] ZONES = {
            {40.71, -74.01, "America/New_York"}, {41.88, -87.63, "America/Chicago"}, {39.74, -104.99, "America/Denver"},
            {34.05, -118.24, "America/Los_Angeles"}, {61.22, -149.90, "America/Anchorage"}, {21.31, -157.86, "Pacific/Honolulu"},
            {43.65, -79.38, "America/Toronto"}, {19.43, -99.13, "America/Mexico_City"}, {-23.55, -46.63, "America/Sao_Paulo"},
            {51.51, -0.13, "Europe/London"}, {48.86, 2.35, "Europe/Paris"}, {52.52, 13.40, "Europe/Berlin"}, {55.76, 37.62, "Europe/Moscow"},
            {25.20, 55.27, "Asia/Dubai"}, {28.61, 77.21, "Asia/Kolkata"}, {1.35, 103.82, "Asia/Singapore"}, {35.68, 139.69, "Asia/Tokyo"},
            {-33.87, 151.21, "Australia/Sydney"}, {-36.85, 174.76, "Pacific/Auckland"}, {-26.20, 28.05, "Africa/Johannesburg"}};

    /** Google Time Zone API: the zone of the nearest known city to "lat,lng". */
    static Object timeZone(Req r) {
        String type = "application/json; charset=utf-8";
        // Any non-empty key is accepted here, unlike the Google Time Zone API, which rejects a key
        // it does not recognise with REQUEST_DENIED.
        if (r.s("key", "").isEmpty()) return new Raw(o("status", "REQUEST_DENIED", "errorMessage", "You must use an API key.").toString(), type);
        String[] ll = r.s("location", "").split(",");
        double lat, lng;
        try { lat = Double.parseDouble(ll[0].trim()); lng = Double.parseDouble(ll[1].trim()); }
        catch (Exception e) { return new Raw(o("status", "INVALID_REQUEST", "errorMessage", "Invalid request. Invalid 'location' parameter.").toString(), type); }
        String best = "UTC";
        double bestD = Double.MAX_VALUE;
        // The answer is the zone of whichever of the twenty ZONES cities is nearest by
        // great-circle distance, unlike the real API, which uses actual zone boundaries. A point
        // in mid-ocean still gets some city's zone here, where the real API would answer
        // ZERO_RESULTS.
        for (Object[] z : ZONES) {
            double dd = GoalRoutes.haversineMiles(lat, lng, (Double) z[0], (Double) z[1]);
            if (dd < bestD) { bestD = dd; best = (String) z[2]; }
        }
        // A missing or zero timestamp falls back to the current time here, whereas the real API
        // requires timestamp and answers INVALID_REQUEST without it.
        long ts = r.l("timestamp") > 0 ? r.l("timestamp") : Instant.now().getEpochSecond();
        ZoneId zone = ZoneId.of(best);
        Instant at = Instant.ofEpochSecond(ts);
        int total = zone.getRules().getOffset(at).getTotalSeconds();
        int raw = zone.getRules().getStandardOffset(at).getTotalSeconds();
        boolean dst = zone.getRules().isDaylightSavings(at);
        return new Raw(o("dstOffset", total - raw, "rawOffset", raw, "status", "OK", "timeZoneId", best,
                "timeZoneName", java.util.TimeZone.getTimeZone(zone).getDisplayName(dst, java.util.TimeZone.LONG, Locale.ENGLISH)).toString(), type);
    }

}
