// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;
import static stubserver.StubServer.open;

/** Sign up / sign in by mailed code or link, SSO, Facebook, auto-login; device registration and telemetry. */
final class AuthRoutes {
    static final int OTP_SECONDS = 60;

    private AuthRoutes() {}

    static void register() {
        for (String p : new String[]{"auth/v2.1/loginrecovery", "auth/loginrecovery"}) open(p, AuthRoutes::loginRecovery);
        for (String p : new String[]{"auth/v2.1/signup", "auth/signup"}) open(p, AuthRoutes::signup);
        for (String p : new String[]{"auth/v2.1/resendemailvalidation", "auth/resendemailvalidation"}) open(p, AuthRoutes::resend);
        open("auth/v2.1/verifylogin", r -> verifyCode(r, false));
        open("auth/v2.1/verifysignup", r -> verifyCode(r, true));
        open("auth/verifylogin", r -> verifyLink(r, false));
        open("auth/verifysignup", r -> verifyLink(r, true));
        open("auth/sso", AuthRoutes::sso);
        open("auth/facebooksignup", AuthRoutes::facebook);
        open("auth/autologinsignup", AuthRoutes::autoLogin);
        open("getregistrationsetting", AuthRoutes::registrationSettings);
        on("userdeviceregistrationtoken", r -> device(r, "DeviceNumber", "Device registration token saved."));
        on("saveuserappinfo", r -> device(r, "DeviceNumber", "App information saved."));
        on("forceupdate", r -> o("ForceUpdate", r.l("CurrentVersionNumber") < minimumVersion,
                "NewUpdateAvailable", r.l("CurrentVersionNumber") < latestVersion, "LatestVersionNumber", latestVersion));
        on("captureappopendatetime", r -> {
            r.user.addProperty("LastAppOpen", stamp());
            r.user.addProperty("LastAppState", r.s("appstate", "foreground"));
            return o("message", "App open time saved.", "LastAppOpen", stamp());
        });
        on("useractivitylog", r -> {
            JsonObject log = r.all();
            log.addProperty("CreatedAt", stamp());
            arr(r.user, "ActivityLog").add(log);
            return o("message", "Activity logged.");
        });
        on("updatetimezone", r -> {
            String tz = r.s("TimeZone", r.s("timezone", r.s("TimeZoneId")));
            if (tz == null || tz.trim().isEmpty()) throw new Fail(422, "The TimeZone field is required.");
            r.user.addProperty("TimeZone", tz);
            return o("message", "Time zone updated.", "TimeZone", tz);
        });
    }

    /** Mails a fresh 6-digit code and a magic link to the user and remembers both. */
    static JsonObject mail(JsonObject u, boolean signup) {
        long tokenId = nextId();
        String validation = hex(12);
        long uuid = 100_000_000L + RANDOM.nextInt(900_000_000);
        String link = signup ? "validate/" + tokenId + "/" + validation : "connect/" + tokenId + "/" + validation + "/" + uuid;
        JsonObject c = o("Code", code6(), "TokenId", tokenId, "ValidationToken", validation, "UUID", uuid, "Link", link,
                "UserId", l(u, "Id"), "Expires", System.currentTimeMillis() + 15 * 60_000L);
        codes.put(s(u, "Email"), c);
        return c;
    }

    static JsonObject sentReply(JsonObject u, JsonObject c, boolean existed) {
        return o("name", name(u), "Name", name(u), "Email", s(u, "Email"), "OTPTimerExpiry", OTP_SECONDS,
                "UUID", l(c, "UUID"), "IsUserExisted", existed ? 1 : 0, "message", "A verification code has been sent to " + s(u, "Email") + ".");
    }

    static String email(Req r) {
        String e = norm(r.s("UserName", r.s("Email")));
        if (e.isEmpty()) throw new Fail(422, "Please enter your email address.", o("errors", o("UserName", a("The UserName field is required."))));
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "Please enter a valid email address.", o("errors", o("UserName", a("The UserName must be a valid email address."))));
        return e;
    }

    static Object loginRecovery(Req r) {
        JsonObject u = userByEmail(email(r));
        if (u == null) throw new Fail(422, "We could not find an account for this email address. Please sign up first.");
        saveDevice(u, r);
        return sentReply(u, mail(u, !b(u, "Verified")), true);
    }

    /** A new address gets an account waiting for its code, and a token; a known verified one is told it exists (no mail). */
    static Object signup(Req r) {
        String e = email(r);
        JsonObject u = userByEmail(e);
        if (u != null && b(u, "Verified")) {
            JsonObject out = o("name", name(u), "Name", name(u), "Email", e, "IsUserExisted", 1,
                    "message", "An account already exists for this email address. Please sign in.");
            return out;
        }
        if (u == null) u = newUser(e, r.s("Name", ""));
        if (r.get("CompanySetting") != null) u.add("CompanySetting", r.get("CompanySetting"));
        if (r.s("DynamicLink") != null) u.addProperty("DynamicLink", r.s("DynamicLink"));
        saveDevice(u, r);
        JsonObject out = sentReply(u, mail(u, true), false);
        out.addProperty("token", newToken(u)); // the app resends the code with it (resendemailvalidation carries a Bearer)
        return out;
    }

    static Object resend(Req r) {
        JsonObject u = userByEmail(email(r));
        if (u == null) throw new Fail(422, "We could not find an account for this email address.");
        return sentReply(u, mail(u, !b(u, "Verified")), true);
    }

    static Object verifyCode(Req r, boolean signup) {
        String e = email(r);
        String code = r.s("VerificationCode", "").trim();
        JsonObject u = userByEmail(e);
        JsonObject c = codes.get(e);
        if (code.isEmpty()) throw new Fail(422, "Please enter the verification code.", o("errors", o("VerificationCode", a("The VerificationCode field is required."))));
        if (u == null || c == null || !code.equals(s(c, "Code")))
            throw new Fail(422, "The verification code is invalid. Please check the code in your email.", o("errors", o("VerificationCode", a("The verification code is invalid."))));
        if (l(c, "Expires") < System.currentTimeMillis()) throw new Fail(406, "The verification code has expired. Please request a new one.");
        codes.remove(e);
        return session(u, r, l(c, "UUID"), signup);
    }

    static Object verifyLink(Req r, boolean signup) {
        long tokenId = r.l("TokenId");
        String validation = r.s("ValidationToken", "");
        JsonObject c = null;
        for (JsonObject x : codes.values()) if (l(x, "TokenId") == tokenId) c = x;
        JsonObject invalid = o("errors", o("ValidationToken", a("This link is invalid or has already been used.")));
        if (c == null || !validation.equals(s(c, "ValidationToken"))) throw new Fail(422, "This link is invalid or has already been used.", invalid);
        if (!signup && r.l("UUID") != l(c, "UUID")) throw new Fail(422, "This link belongs to another sign-in request.", invalid);
        if (l(c, "Expires") < System.currentTimeMillis()) throw new Fail(406, "This link has expired. Please request a new one.");
        JsonObject u = user(l(c, "UserId"));
        codes.values().remove(c);
        return session(u, r, l(c, "UUID"), signup);
    }

    /** Marks the user verified, records the device and returns a new token with the user's summary. */
    static JsonObject session(JsonObject u, Req r, long uuid, boolean isNew) {
        u.addProperty("Verified", true);
        saveDevice(u, r);
        long id = l(u, "Id");
        boolean hasGoal = goals.values().stream().anyMatch(g -> l(g, "UserId") == id && !b(g, "IsDeleted"));
        boolean hasTeam = teams.values().stream().anyMatch(t -> has(arr(t, "Members"), id));
        return o("token", newToken(u), "Name", name(u), "Email", s(u, "Email"), "UserId", id, "UUID", uuid,
                "IsGameExisted", hasGoal ? 1 : 0, "IsTeamExist", hasTeam ? 1 : 0, "IsNewUser", isNew ? 1 : 0, "IsUserExisted", isNew ? 0 : 1);
    }

    static Object sso(Req r) {
        r.need("AccessToken");
        String e = email(r);
        JsonObject u = userByEmail(e);
        boolean isNew = u == null;
        if (isNew) u = newUser(e, r.s("Name", ""));
        u.addProperty("IsSSO", true);
        return session(u, r, 0, isNew);
    }

    static Object facebook(Req r) {
        String token = r.need("AccessToken");
        JsonObject u = null;
        for (JsonObject x : users.values()) if (token.equals(s(x, "FacebookToken"))) u = x;
        boolean isNew = u == null;
        if (isNew) {
            u = newUser("facebook-" + (seq + 1) + "@users.example", "Facebook User");
            u.addProperty("FacebookToken", token);
        }
        return session(u, r, 0, isNew);
    }

    /** The web auto-login link carries an invitation id (sponsorship/invitation/inapp/ID). */
    static Object autoLogin(Req r) {
        String id = r.s("DynamicLink", r.s("UUID", r.s("AutoLoginId", "")));
        JsonObject inv = null;
        for (JsonObject x : invitations.values()) if (s(x, "Id").equals(id) || id.endsWith("/" + s(x, "Id"))) inv = x;
        if (inv == null) throw new Fail(422, "This invitation link is invalid or has expired.");
        JsonObject u = userByEmail(s(inv, "Email"));
        boolean isNew = u == null;
        if (isNew) u = newUser(s(inv, "Email"), s(inv, "Name"));
        JsonObject out = session(u, r, 0, isNew);
        JsonObject g = goals.get(l(inv, "PersonGameId"));
        if ("Sponsor".equals(s(inv, "Kind")) && g != null) {
            DonationRoutes.sponsor(g, u, 1.0);
            inv.addProperty("Status", "Accepted");
        }
        out.addProperty("PersonGameId", l(inv, "PersonGameId"));
        out.addProperty("TeamUserId", l(inv, "TeamUserId"));
        return out;
    }

    static Object registrationSettings(Req r) {
        String link = r.s("DynamicLink", "");
        JsonObject inv = null;
        for (JsonObject x : invitations.values()) if (!link.isEmpty() && link.contains(s(x, "Id"))) inv = x;
        return o("DynamicLink", link, "IsInvited", inv == null ? 0 : 1, "InvitedBy", inv == null ? null : name(user(l(inv, "FromUserId"))),
                "CompanySetting", o("FormFields", a()), "Info", o("Title", "Welcome", "Description", "Sign up with your email address to start."));
    }

    static void saveDevice(JsonObject u, Req r) {
        String device = r.s("DeviceId", r.s("DeviceNumber"));
        if (device == null || device.isEmpty()) return;
        JsonObject d = null;
        for (com.google.gson.JsonElement e : arr(u, "Devices"))
            if (device.equals(s(e.getAsJsonObject(), "DeviceNumber"))) d = e.getAsJsonObject();
        if (d == null) { d = o("DeviceNumber", device); arr(u, "Devices").add(d); }
        for (String k : new String[]{"DeviceRegistrationToken", "OSType", "OSVersion", "AppVersion", "Manufacturer", "Model", "Platform", "TimeZone", "Action"})
            if (r.s(k) != null) d.addProperty(k, r.s(k));
        d.addProperty("UpdatedAt", stamp());
        if (r.s("TimeZone") != null && !r.s("TimeZone").isEmpty()) u.addProperty("TimeZone", r.s("TimeZone"));
    }

    static Object device(Req r, String key, String message) {
        if (r.s(key) == null) throw new Fail(422, "The " + key + " field is required.");
        saveDevice(r.user, r);
        return o("message", message);
    }
}
