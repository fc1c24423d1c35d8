// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;
import static stubserver.StubServer.open;

/** Profile and account: profile read/update, public flag, spending limits, logout, delete, feedback. */
final class ProfileRoutes {
    private ProfileRoutes() {}

    static void register() {
        on("updateprofile_v2", ProfileRoutes::update);
        on("isprofilepublic", r -> {
            JsonElement v = r.get("IsProfilePublic");
            if (v == null) throw new Fail(422, "The IsProfilePublic field is required.");
            int pub = "true".equalsIgnoreCase(v.getAsString()) || "1".equals(v.getAsString()) ? 1 : 0;
            r.user.addProperty("Public", pub);
            JsonElement apply = r.get("ApplyToGoals");
            if (apply != null && ("true".equalsIgnoreCase(apply.getAsString()) || "1".equals(apply.getAsString())))
                for (JsonObject g : goals.values()) if (l(g, "UserId") == l(r.user, "Id")) g.addProperty("IsGamePublic", pub);
            return o("message", pub == 1 ? "Your profile is public." : "Your profile is private.", "Public", pub);
        });
        on("getuserlimits", r -> o("UserLimits", a(limits(r.user))));
        on("updateuserlimits", ProfileRoutes::updateLimits);
        on("logout", r -> {
            String device = r.s("DeviceId");
            if (device != null) {
                JsonArray ds = arr(r.user, "Devices");
                for (int k = ds.size() - 1; k >= 0; k--) if (device.equals(s(ds.get(k).getAsJsonObject(), "DeviceNumber"))) ds.remove(k);
            }
            tokens.remove(r.bearer());
            return o("message", "You have been signed out.");
        });
        on("deleteuser", r -> {
            long uid = l(r.user, "Id");
            tokens.values().removeIf(id -> id == uid);
            for (JsonObject g : goals.values()) if (l(g, "UserId") == uid) g.addProperty("IsDeleted", 1);
            for (JsonObject t : teams.values()) {
                if (l(t, "OwnerId") == uid) t.addProperty("IsDeleted", 1);
                remove(arr(t, "Members"), uid);
                remove(arr(t, "Admins"), uid);
            }
            codes.remove(s(r.user, "Email"));
            r.user.addProperty("Email", "deleted-" + uid + "@deleted.example");
            r.user.addProperty("Deleted", 1);
            return o("message", "Your account has been deleted.");
        });
        on("userfeedback", r -> feedback(r, r.user));
        open("appuserfeedback", r -> feedback(r, null));
    }

    static JsonObject limits(JsonObject u) {
        JsonObject lim = obj(u, "Limits");
        return o("Id", l(u, "Id"), "UserId", l(u, "Id"), "DailyLimit", s(lim, "DailyLimit"), "WeeklyLimit", s(lim, "WeeklyLimit"),
                "MonthlyLimit", s(lim, "MonthlyLimit"), "YearlyLimit", s(lim, "YearlyLimit"),
                "IsLimitUpdatedManually", s(lim, "IsLimitUpdatedManually"), "CreatedAt", s(lim, "CreatedAt"), "UpdatedAt", s(lim, "UpdatedAt"));
    }

    static Object updateLimits(Req r) {
        String[] keys = {"DailyLimit", "WeeklyLimit", "MonthlyLimit", "YearlyLimit"};
        double[] v = new double[4];
        for (int k = 0; k < 4; k++) {
            r.need(keys[k]);
            v[k] = r.d(keys[k]);
            if (v[k] < 0) throw new Fail(422, "Limits cannot be negative.");
        }
        if (v[0] > v[1] || v[1] > v[2] || v[2] > v[3])
            throw new Fail(422, "Each limit must be at least as large as the one before it (daily, weekly, monthly, yearly).");
        JsonObject lim = obj(r.user, "Limits");
        for (int k = 0; k < 4; k++) lim.addProperty(keys[k], num(v[k]).replace(",", ""));
        lim.addProperty("IsLimitUpdatedManually", "1");
        lim.addProperty("UpdatedAt", stamp());
        return o("message", "Your limits have been saved.", "UserLimits", a(limits(r.user)));
    }

    /** The profile as getprofile_v2 answers (ProfileDetails.Data). */
    static JsonObject profile(JsonObject u) {
        long uid = l(u, "Id");
        int total = 0, achieved = 0, sponsors = 0;
        double raised = 0, pledged = 0;
        for (JsonObject g : goals.values()) {
            if (l(g, "UserId") != uid || b(g, "IsDeleted")) continue;
            total++;
            achieved += GoalRoutes.achievements(g);
            sponsors += GoalRoutes.sponsorsOf(g).size();
            raised += DonationRoutes.total(g, -1);
            pledged += d(g, "RewardAmount");
        }
        JsonObject card = DonationRoutes.card(u);
        String link = "https://app.example/u/" + uid;
        JsonObject p = o("FirstName", s(u, "FirstName"), "LastName", s(u, "LastName"), "Email", s(u, "Email"),
                "Photo", s(u, "Photo"), "DateOfBirth", s(u, "DateOfBirth").isEmpty() ? null : s(u, "DateOfBirth"),
                "Height", s(u, "Height").isEmpty() ? null : s(u, "Height"), "Weight", s(u, "Weight").isEmpty() ? null : s(u, "Weight"),
                "UnitId", i(u, "UnitId"), "GenderId", i(u, "GenderId"), "Genders", a(o("Name", "Female", "GenderId", 1), o("Name", "Male", "GenderId", 2),
                        o("Name", "Other", "GenderId", 3), o("Name", "Prefer not to say", "GenderId", 4)),
                "Address", s(u, "Address"), "FullAddress", s(u, "FullAddress"), "TimeZone", s(u, "TimeZone"),
                "Public", i(u, "Public"), "PublicProfile", link, "Route", "UserProfile", "AllowTeam", "1",
                "Card", card, "IsShowCard", card == null ? 1 : 0, "TotalGoals", total, "Achieved", achieved, "NumberOfSponsors", String.valueOf(sponsors),
                "Donation", money(raised), "Pledged", money(pledged), "CreatedAt", s(u, "CreatedAt"), "Copyright", "© " + LocalDate.now().getYear() + " Alvaren",
                "ForceUpdateProfile", s(u, "FirstName").isEmpty() ? "1" : "0",
                "SpreadTheWord", o("ShortUrl", link, "Subject", "Move more, give more", "Message", s(u, "FirstName") + " invites you to reach goals for charity: " + link));
        JsonArray fields = new JsonArray();
        for (JsonElement e : arr(u, "CompanySetting")) fields.add(e);
        return o("Info", o("Title", "Profile", "Description", "Your details help us count your activity correctly."),
                "CompanySetting", o("FormFields", a()), "SelectedFormFields", fields, "Profile", p);
    }

    /** Multipart fields as the app sends them; DateOfBirth as "dd MMM yyyy" or yyyy-MM-dd. */
    static Object update(Req r) {
        JsonObject u = r.user;
        String first = r.s("FirstName", "").trim(), email = norm(r.s("Email", s(u, "Email")));
        if (first.isEmpty()) throw new Fail(422, "Please enter your first name.", o("errors", o("FirstName", a("The FirstName field is required."))));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "Please enter a valid email address.");
        JsonObject other = userByEmail(email);
        if (other != null && other != u) throw new Fail(422, "This email address is used by another account.");
        u.addProperty("FirstName", first);
        u.addProperty("LastName", r.s("LastName", "").trim());
        u.addProperty("Email", email);
        for (String[] k : new String[][]{{"Height", "Height"}, {"Weight", "Weight"}, {"Address", "Address"}, {"FullAddress", "FullAddress"},
                {"TimeZone", "TimeZone"}, {"AddressComponents", "AddressComponents"}})
            if (r.s(k[0]) != null) u.addProperty(k[1], r.s(k[0]));
        if (r.s("Gender") != null) u.addProperty("GenderId", r.l("Gender"));
        if (r.s("Unit") != null) u.addProperty("UnitId", r.l("Unit"));
        String dob = r.s("DateOfBirth", "").trim();
        if (!dob.isEmpty()) {
            LocalDate d = GoalRoutes.parseDay(dob);
            if (d.isAfter(LocalDate.now())) throw new Fail(422, "The date of birth cannot be in the future.");
            u.addProperty("DateOfBirth", day(d));
        }
        if (r.s("CompanySetting") != null) {
            try { u.add("CompanySetting", com.google.gson.JsonParser.parseString(r.s("CompanySetting"))); } catch (Exception ignored) { }
        }
        String photo = TeamRoutes.photo(r);
        if (photo != null) u.addProperty("Photo", photo);
        JsonObject out = profile(u);
        out.addProperty("message", "Your profile has been updated.");
        return out;
    }

    static Object feedback(Req r, JsonObject u) {
        String msg = r.s("Message", "").trim();
        if (msg.isEmpty()) throw new Fail(422, "Please write your feedback.", o("errors", o("Message", a("The Message field is required."))));
        JsonObject f = r.all();
        f.addProperty("UserEmail", u == null ? r.s("Email", r.s("email")) : s(u, "Email"));
        f.addProperty("CreatedAt", stamp());
        feedback.add(f);
        return o("message", "Thank you for your feedback!", "TicketId", feedback.size());
    }
}
