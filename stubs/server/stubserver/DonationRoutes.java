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
 * Money: sponsor and member invitations, sponsorships, donations made when goals are achieved
 * (within the giver's limits), charities and favourites, the payment card, payment tokens.
 */
final class DonationRoutes {
    private DonationRoutes() {}

    static void register() {
        on("sponsorInvitation", r -> invite(r, "Sponsor"));
        on("inviteuser_v2", r -> invite(r, "Team"));
        on("getusergoaldonation", r -> donationList(r, r.s("PersonGameId") == null ? null : GoalRoutes.goal(r), null));
        on("teamdonations", r -> donationList(r, null, TeamRoutes.team(r)));
        on("v2.1/totalcontribution", DonationRoutes::totalContribution);
        on("v2.1/goaldonations", DonationRoutes::goalDonations);
        on("v2.1/getorganizations", r -> organizations(r, null));
        on("v2.1/searchorganization", r -> organizations(r, r.s("searchKeyword", "")));
        on("v2.1/getfavouriteorganizations", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(r.user, "Favourites")) list.add(favourite(orgs.get(e.getAsLong()), r.user));
            return o("FavouriteOrganization", list, "SearchMoreCharities", 1, "Info", o("Title", "Your charities", "Description", "Charities you support."));
        });
        on("addfavourite", r -> {
            JsonObject org = org(r.needId("OrganizationId"));
            if (has(arr(r.user, "Favourites"), l(org, "Id"))) throw new Fail(422, s(org, "Name") + " is already in your charities.");
            arr(r.user, "Favourites").add(l(org, "Id"));
            return o("message", s(org, "Name") + " was added to your charities.", "Organization", favourite(org, r.user));
        });
        on("deletefavourite", r -> {
            JsonObject org = org(r.needId("OrganizationId"));
            if (!has(arr(r.user, "Favourites"), l(org, "Id"))) throw new Fail(422, s(org, "Name") + " is not in your charities.");
            remove(arr(r.user, "Favourites"), l(org, "Id"));
            return o("message", s(org, "Name") + " was removed from your charities.");
        });
        on("v2.1/setorganizationtogoal", DonationRoutes::setOrganizations);
        on("pausedonation", r -> pause(r, true));
        on("startdonation", r -> pause(r, false));
        on("getcard", r -> {
            JsonObject c = r.user.has("CardDetails") ? r.user.getAsJsonObject("CardDetails") : null;
            return o("CardDetails", c == null ? null : o("Brand", s(c, "Brand"), "ExpireDate", s(c, "ExpireDate"), "Last4", s(c, "Last4"), "Name", s(c, "Name")),
                    "Card", card(r.user), "Info", o("Title", "Payment card", "Description", "Your card is charged only when you reach a goal you pledged on."));
        });
        on("addcard", r -> saveCard(r, false));
        on("replacecard", r -> saveCard(r, true));
        open("token", DonationRoutes::googleToken);
        on("requesttoken", r -> {
            String t = hex(16);
            arr(r.user, "PaymentTokens").add(t);
            return o("token", t, "ExpiresIn", 900);
        });
    }

    /** Google's OAuth token endpoint: the contacts flow trades the sign-in's server auth code (form fields) for an access token. */
    static Object googleToken(Req r) {
        // Any non-empty code and client_id are accepted in this stub. The code is never checked,
        // nor are the client secret, redirect URI or grant type. Google's token endpoint rejects a
        // code it did not issue, one already used, or a request without a valid grant type and
        // client credentials.
        if (r.s("code", "").isEmpty() || r.s("client_id", "").isEmpty())
            throw new Fail(400, "invalid_grant: missing code or client_id.");
        // This stub makes up a fresh random access token every time and always reports the same
        // contacts scope and lifetime. Google returns a token tied to the user's grant, listing
        // the scopes the user actually granted.
        return new Raw(o("access_token", "ya29." + hex(16), "expires_in", 3599, "token_type", "Bearer",
                "scope", "https://www.googleapis.com/auth/contacts.other.readonly").toString(), "application/json; charset=utf-8");
    }

    /** Sponsor invitations (PersonGameId) or team member invitations (TeamUserId) by email. */
    static Object invite(Req r, String kind) {
        JsonObject g = null, t = null;
        if ("Sponsor".equals(kind)) g = GoalRoutes.own(r);
        else {
            t = TeamRoutes.team(r);
            if (!has(arr(t, "Members"), l(r.user, "Id"))) throw new Fail(422, "Only members can invite people to " + s(t, "Name") + ".");
        }
        JsonElement list = r.get("Contact") != null ? r.get("Contact") : r.get("Contacts");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(422, "Please add at least one email address.");
        List<String> notSent = new ArrayList<>();
        int sent = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String email = norm(s(c, "Email"));
            JsonObject known = userByEmail(email);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || email.equals(s(r.user, "Email"))
                    || (t != null && known != null && has(arr(t, "Members"), l(known, "Id")))
                    || (g != null && known != null && GoalRoutes.sponsorsOf(g).stream().anyMatch(sp -> l(sp, "SponsorUserId") == l(known, "Id")))) {
                notSent.add(email);
                continue;
            }
            long invId = nextId();
            String name = ((s(c, "FirstName") == null ? "" : s(c, "FirstName")) + " " + (s(c, "LastName") == null ? "" : s(c, "LastName"))).trim();
            invitations.put(invId, o("InvitationId", invId, "Id", hex(6), "Kind", kind, "Email", email, "Name", name, "FromUserId", l(r.user, "Id"),
                    "PersonGameId", g == null ? 0 : l(g, "Id"), "TeamId", t == null ? 0 : l(t, "Id"), "TeamUserId", t == null ? 0 : l(t, "TeamUserId"),
                    "Message", r.s("Message", ""), "Status", "Pending", "CreatedAt", stamp()));
            if (known != null && t != null) {
                JsonObject n = DashboardRoutes.notify(known, DashboardRoutes.TEAM_INVITE, "Team invitation", name(r.user) + " invited you to join " + s(t, "Name") + ".", 0);
                n.addProperty("FromUserId", l(r.user, "Id"));
            }
            sent++;
        }
        String msg = sent == 0 ? "No invitations were sent." : sent == 1 ? "Your invitation has been sent." : sent + " invitations have been sent.";
        return o("message", msg, "EmailsNotSent", String.join(",", notSent), "Sent", sent);
    }

    static int status(JsonObject inv) {
        switch (s(inv, "Status")) {
            case "Accepted": return 17;
            case "Declined": return 18;
            default: return 16;
        }
    }

    /** Who was invited to a goal (sponsors) or a team, and the texts to share. */
    static JsonObject inviteStatus(Req r, JsonObject g, JsonObject t) {
        JsonArray contacts = new JsonArray();
        for (JsonObject inv : invitations.values())
            if ((g != null && l(inv, "PersonGameId") == l(g, "Id")) || (t != null && l(inv, "TeamId") == l(t, "Id")))
                contacts.add(o("Email", s(inv, "Email"), "Status", status(inv)));
        String link = g != null ? "https://app.example/sponsor/" + s(g, "Id") : "https://app.example/team/" + s(t, "Id");
        String subject = g != null ? name(r.user) + " needs your support" : "Join " + s(t, "Name");
        String message = g != null ? "I set a goal: " + s(g, "Title") + ". Will you sponsor me? " + link : "Join my team " + s(t, "Name") + ": " + link;
        return o("Contact", contacts, "PersonGameId", g == null ? 0 : l(g, "Id"), "TeamUserId", t == null ? null : s(t, "TeamUserId"),
                "Team", t == null ? null : TeamRoutes.teamDetail(t, r.user),
                "InvitationDetail", o("EmailMessage", message, "ShortUrl", link, "Subject", subject, "SocialMessage", message));
    }

    static List<JsonObject> sponsorships() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : donations.values()) if ("Pledge".equals(s(d, "Kind"))) out.add(d);
        return out;
    }

    /** A sponsor's pledge per achievement on a goal (made when an invited sponsor signs in). */
    static JsonObject sponsor(JsonObject g, JsonObject u, double pledge) {
        for (JsonObject sp : sponsorships()) if (l(sp, "PersonGameId") == l(g, "Id") && l(sp, "SponsorUserId") == l(u, "Id")) return sp;
        long id = nextId();
        JsonObject sp = o("Id", id, "Kind", "Pledge", "PersonGameId", l(g, "Id"), "SponsorUserId", l(u, "Id"), "Pledge", pledge, "Paused", false, "CreatedAt", stamp());
        donations.put(id, sp);
        JsonObject n = DashboardRoutes.notify(user(l(g, "UserId")), DashboardRoutes.SPONSOR, "New sponsor", name(u) + " pledged " + money(pledge) + " to " + s(g, "Title") + ".", l(g, "Id"));
        n.addProperty("FromUserId", l(u, "Id"));
        return sp;
    }

    /** Gives money from a user to a goal's charities, unless it would pass one of the giver's limits. */
    static void donate(JsonObject g, JsonObject from, double amount, String type) {
        if (from == null || amount <= 0) return;
        if (!from.has("CardDetails")) {
            DashboardRoutes.notify(from, DashboardRoutes.DONATION, "Add a payment card",
                    "Your donation of " + money(amount) + " for " + s(g, "Title") + " could not be made: there is no card on your account.", l(g, "Id"));
            return;
        }
        JsonObject lim = obj(from, "Limits");
        LocalDate today = LocalDate.now();
        double[] spent = new double[4];
        for (JsonObject d : donations.values()) {
            if (!"Gift".equals(s(d, "Kind")) || l(d, "FromUserId") != l(from, "Id")) continue;
            LocalDate on = LocalDate.parse(s(d, "CreatedAt").substring(0, 10));
            if (on.equals(today)) spent[0] += d(d, "Amount");
            if (!on.isBefore(today.minusDays(6))) spent[1] += d(d, "Amount");
            if (on.getMonth() == today.getMonth() && on.getYear() == today.getYear()) spent[2] += d(d, "Amount");
            if (on.getYear() == today.getYear()) spent[3] += d(d, "Amount");
        }
        String[] keys = {"DailyLimit", "WeeklyLimit", "MonthlyLimit", "YearlyLimit"};
        for (int k = 0; k < 4; k++)
            if (d(lim, keys[k]) > 0 && spent[k] + amount > d(lim, keys[k])) {
                DashboardRoutes.notify(from, DashboardRoutes.DONATION, "Donation limit reached",
                        "A donation of " + money(amount) + " to " + s(g, "Title") + " was skipped: it would pass your " + keys[k].replace("Limit", "").toLowerCase() + " limit.", l(g, "Id"));
                return;
            }
        long id = nextId();
        JsonObject owner = user(l(g, "UserId"));
        JsonObject note = DashboardRoutes.notify(owner, DashboardRoutes.DONATION, "Donation made",
                (l(from, "Id") == l(owner, "Id") ? "You" : name(from)) + " donated " + money(amount) + " for " + s(g, "Title") + ".", l(g, "Id"));
        note.addProperty("FromUserId", l(from, "Id"));
        note.addProperty("Amount", amount);
        donations.put(id, o("Id", id, "Kind", "Gift", "PersonGameId", l(g, "Id"), "FromUserId", l(from, "Id"), "Amount", amount, "Type", type,
                "NoteId", l(note, "Id"), "Organizations", g.get("Organizations").deepCopy(), "CreatedAt", stamp()));
    }

    /** Money given to a goal: who = -1 everyone, -2 sponsors only, else that user. */
    static double total(JsonObject g, long who) {
        double sum = 0;
        for (JsonObject d : donations.values()) {
            if (!"Gift".equals(s(d, "Kind")) || l(d, "PersonGameId") != l(g, "Id")) continue;
            long from = l(d, "FromUserId");
            if (who == -1 || (who == -2 && from != l(g, "UserId")) || from == who) sum += d(d, "Amount");
        }
        return sum;
    }

    static double givenBy(long uid) {
        double sum = 0;
        for (JsonObject d : donations.values()) if ("Gift".equals(s(d, "Kind")) && l(d, "FromUserId") == uid) sum += d(d, "Amount");
        return sum;
    }

    static List<JsonObject> gifts(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : donations.values()) if ("Gift".equals(s(d, "Kind")) && l(d, "PersonGameId") == l(g, "Id")) out.add(0, d);
        return out;
    }

    /** A user's photo, or none (the lists load any photo they are given). */
    static String photo(JsonObject u) {
        return s(u, "Photo") == null || s(u, "Photo").isEmpty() ? null : s(u, "Photo");
    }

    /** The donations list reads its times as epoch seconds. */
    static String epoch(String stamp) {
        return String.valueOf(LocalDateTime.parse(stamp.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond());
    }

    static JsonObject giftRow(JsonObject d, JsonObject viewer) {
        JsonObject from = user(l(d, "FromUserId"));
        JsonObject g = goals.get(l(d, "PersonGameId"));
        JsonObject note = notes.get(l(d, "NoteId"));
        boolean self = l(from, "Id") == l(viewer, "Id");
        return o("Id", l(d, "NoteId"), "NotificationId", DashboardRoutes.DONATION, "Type", DashboardRoutes.DONATION, "Amount", money(d(d, "Amount")),
                "Title", self ? "You donated" : name(from) + " donated", "Message", money(d(d, "Amount")) + " for " + s(g, "Title"),
                "Subject", "A donation for " + s(g, "Title"), "Photo", photo(from), "CreatedAt", epoch(s(d, "CreatedAt")),
                "CanDelete", note != null && l(note, "UserId") == l(viewer, "Id") ? "1" : "0", "CanShare", "1", "SelfNotification", self ? 1 : 0,
                "ShortUrl", "https://app.example/donation/" + s(d, "Id"));
    }

    static Object donationList(Req r, JsonObject g, JsonObject t) {
        List<JsonObject> all = new ArrayList<>();
        if (g != null) all.addAll(gifts(g));
        else if (t != null) for (JsonObject x : TeamRoutes.teamGoals(t)) all.addAll(gifts(x));
        else for (JsonObject d : donations.values()) // all of the user's: raised by their goals and given by them
            if ("Gift".equals(s(d, "Kind")) && (l(d, "FromUserId") == l(r.user, "Id") || l(goals.get(l(d, "PersonGameId")), "UserId") == l(r.user, "Id"))) all.add(d);
        all.removeIf(d -> { JsonObject n = notes.get(l(d, "NoteId")); return n != null && b(n, "Deleted") && l(n, "UserId") == l(r.user, "Id"); });
        all.sort((x, y) -> s(y, "CreatedAt").compareTo(s(x, "CreatedAt")));
        JsonArray rows = new JsonArray();
        for (JsonObject d : page(all, r.l("offset"), r.l("limit"))) rows.add(giftRow(d, r.user));
        JsonObject out = o("Info", o("Title", "Donations", "Description", "Money raised for charity when goals were reached."));
        out.add(t == null ? "GoalDonationNotification" : "TeamDonationNotification", rows);
        return out;
    }

    static JsonObject dataRow(JsonObject d, JsonObject viewer) {
        JsonObject row = giftRow(d, viewer);
        JsonObject from = user(l(d, "FromUserId"));
        return o("Id", row.get("Id"), "NotificationId", row.get("NotificationId"), "Type", row.get("Type"), "Label1", row.get("Title"),
                "Label2", row.get("Message"), "Label3", s(d, "CreatedAt"), "Photo", photo(from), "TotalAmount", money(d(d, "Amount")),
                "CanShare", "1", "CanDelete", row.get("CanDelete"), "SelfNotification", row.get("SelfNotification"),
                "Subject", row.get("Subject"), "ShortUrl", row.get("ShortUrl"));
    }

    static JsonObject tab(String label, String type, List<JsonObject> list, Req r, long offset, long limit) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : page(list, offset, limit)) rows.add(dataRow(d, r.user));
        return o("Label", label, "Type", type, "NoDataMessage", list.isEmpty() ? "No donations yet." : null, "Data", rows);
    }

    static Object goalDonations(Req r) {
        JsonObject g = GoalRoutes.goal(r);
        List<JsonObject> sponsors = new ArrayList<>(), own = new ArrayList<>();
        for (JsonObject d : gifts(g)) (l(d, "FromUserId") == l(g, "UserId") ? own : sponsors).add(d);
        JsonObject goal = GoalRoutes.detailData(g, r.user, LocalDate.now()).getAsJsonObject("Tab1").getAsJsonObject("Goal");
        return o("Info", o("Title", "Donations", "Description", "Money raised by " + s(g, "Title") + "."), "Label", money(total(g, -1)) + " raised",
                "Goal", goal, "Notifications", o("Tab1", tab("Sponsors", "Sponsor", sponsors, r, r.l("offset"), r.l("limit")),
                        "Tab2", tab("Personal", "Personal", own, r, r.l("offset"), r.l("limit"))));
    }

    static Object totalContribution(Req r) {
        // a team's donations screen sends IsTeam 1 with the team's TeamUserId under UserId
        JsonObject t = r.l("IsTeam") == 1 ? TeamRoutes.byTeamUserOrNull(r.l("UserId")) : null;
        if (t != null) return teamContribution(r, t);
        JsonObject u = r.l("UserId") > 0 && user(r.l("UserId")) != null ? user(r.l("UserId")) : r.user;
        boolean team = r.l("IsTeam") == 1;
        List<JsonObject> raised = new ArrayList<>(), given = new ArrayList<>();
        for (JsonObject g : goals.values()) {
            boolean mine = l(g, "UserId") == l(u, "Id") && (!team || l(g, "TeamUserId") > 0);
            if (mine) raised.addAll(gifts(g));
        }
        for (JsonObject d : donations.values()) if ("Gift".equals(s(d, "Kind")) && l(d, "FromUserId") == l(u, "Id")) given.add(0, d);
        double sum = 0;
        for (JsonObject d : raised) sum += d(d, "Amount");
        return o("Info", o("Title", "Your contribution", "Description", "What your goals raised and what you gave."), "Label", money(sum) + " raised",
                "Goal", o("Label1", name(u), "Label2", money(sum) + " raised", "Label3", money(givenBy(l(u, "Id"))) + " given"),
                "Notifications", o("Tab1", tab("Raised", "Raised", raised, r, r.l("Offset"), r.l("Limit")),
                        "Tab2", tab("Given", "Given", given, r, r.l("Offset"), r.l("Limit"))));
    }

    /** A team's donations: what all its goals raised, and what members gave to their own team goals. */
    static Object teamContribution(Req r, JsonObject t) {
        List<JsonObject> raised = new ArrayList<>(), own = new ArrayList<>();
        for (JsonObject g : TeamRoutes.teamGoals(t))
            for (JsonObject d : gifts(g)) { raised.add(d); if (l(d, "FromUserId") == l(g, "UserId")) own.add(d); }
        raised.sort((x, y) -> s(y, "CreatedAt").compareTo(s(x, "CreatedAt")));
        own.sort((x, y) -> s(y, "CreatedAt").compareTo(s(x, "CreatedAt")));
        double sum = 0;
        for (JsonObject d : raised) sum += d(d, "Amount");
        return o("Info", o("Title", s(t, "Name"), "Description", "What the team's goals raised for charity."), "Label", money(sum) + " raised",
                "Goal", o("Label1", s(t, "Name"), "Label2", money(sum) + " raised"),
                "Notifications", o("Tab1", tab("Raised", "Raised", raised, r, r.l("Offset"), r.l("Limit")),
                        "Tab2", tab("Donated by members", "Donated", own, r, r.l("Offset"), r.l("Limit"))));
    }

    static JsonObject org(long id) {
        JsonObject org = orgs.get(id);
        if (org == null) throw new Fail(422, "This charity does not exist.");
        return org;
    }

    static int goalsUsing(JsonObject org, JsonObject u) {
        int n = 0;
        for (JsonObject g : goals.values())
            if (l(g, "UserId") == l(u, "Id") && !b(g, "IsDeleted"))
                for (JsonElement e : arr(g, "Organizations")) if (l(e.getAsJsonObject(), "Id") == l(org, "Id")) n++;
        return n;
    }

    static JsonObject favourite(JsonObject org, JsonObject u) {
        return o("Id", s(org, "Id"), "Name", s(org, "Name"), "Logo", s(org, "Logo"), "Website", s(org, "Website"), "PhoneNumber", s(org, "PhoneNumber"),
                "Description", s(org, "Description"), "CreatedAt", epoch(s(org, "CreatedAt")), "Goals", goalsUsing(org, u), "CanEditCharity", 1);
    }

    static Object organizations(Req r, String term) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : orgs.values())
            if (matches(s(org, "Name"), term) || matches(s(org, "Keyword"), term) || matches(s(org, "Description"), term)) list.add(org);
        JsonArray out = new JsonArray();
        for (JsonObject org : page(list, r.l("offset"), r.l("limit")))
            out.add(o("Id", s(org, "Id"), "Name", s(org, "Name"), "Logo", s(org, "Logo"), "Website", s(org, "Website"), "PhoneNumber", s(org, "PhoneNumber"),
                    "Description", s(org, "Description"), "Keyword", a((Object[]) s(org, "Keyword").split(" ")), "IsPartner", s(org, "IsPartner"),
                    "IsFavourite", has(arr(r.user, "Favourites"), l(org, "Id")) ? 1 : 0));
        return o("Info", o("Title", "Search charities", "Description", "Pick the charities your goal supports."), "Organization", out, "Total", list.size());
    }

    /** Organizations: [{Id, Donation (percent)}], the shares must add up to 100. */
    static Object setOrganizations(Req r) {
        JsonObject g = GoalRoutes.own(r);
        JsonObject ch = challenges.get(l(g, "ChallengeId"));
        if (ch != null && !"1".equals(s(ch, "CanEditCharity"))) throw new Fail(422, "The charities of this challenge cannot be changed.");
        JsonElement list = r.get("Organizations");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(422, "Please pick at least one charity.");
        JsonArray out = new JsonArray();
        double sum = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonObject org = org(l(x, "Id"));
            double share = x.has("Donation") ? d(x, "Donation") : d(x, "Percentage");
            if (share < 0) throw new Fail(422, "A share cannot be negative.");
            sum += share;
            out.add(o("Id", l(org, "Id"), "Percentage", String.valueOf(Math.round(share))));
        }
        if (sum == 0) GoalRoutes.spread(out);
        else if (Math.round(sum) != 100) throw new Fail(422, "The shares of your charities must add up to 100%.");
        g.add("Organizations", out);
        return o("message", "Your charities have been saved.", "GameDetails", GoalRoutes.gameDetails(g, r.user, null));
    }

    /** The goal's owner pauses their own pledge; a sponsor pauses their sponsorship. */
    static Object pause(Req r, boolean paused) {
        JsonObject g = GoalRoutes.goal(r);
        if (l(g, "UserId") == l(r.user, "Id")) g.addProperty("IsPaymentPause", paused ? 1 : 0);
        else {
            JsonObject sp = null;
            for (JsonObject x : GoalRoutes.sponsorsOf(g)) if (l(x, "SponsorUserId") == l(r.user, "Id")) sp = x;
            if (sp == null) throw new Fail(422, "You do not sponsor this goal.");
            sp.addProperty("Paused", paused);
        }
        return o("message", paused ? "Donations are paused." : "Donations are on again.", "PersonGameId", l(g, "Id"), "IsPaymentPause", paused ? 1 : 0);
    }

    static JsonObject card(JsonObject u) {
        if (u == null || !u.has("CardDetails")) return null;
        JsonObject c = u.getAsJsonObject("CardDetails");
        return o("CardId", l(c, "CardId"), "LastFour", s(c, "Last4"));
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int k = digits.length() - 1; k >= 0; k--) {
            int n = digits.charAt(k) - '0';
            if (dbl) { n *= 2; if (n > 9) n -= 9; }
            sum += n;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Card by number (checked) or by a payment provider token; the server keeps only brand, last 4, expiry and name. */
    static Object saveCard(Req r, boolean replace) {
        if (replace && !r.user.has("CardDetails")) throw new Fail(422, "There is no card to replace. Please add a card.");
        if (!replace && r.user.has("CardDetails")) throw new Fail(422, "You already have a card. Replace it instead.");
        String number = r.s("CardNumber", r.s("Number", "")).replaceAll("[\\s-]", "");
        String token = r.s("Token", r.s("CardToken", r.s("StripeToken", r.s("PaymentMethodId", ""))));
        if (number.isEmpty() && token.isEmpty()) throw new Fail(422, "Please enter your card details.");
        String last4 = r.s("Last4", r.s("LastFour", ""));
        String brand = r.s("Brand", "");
        if (!number.isEmpty()) {
            if (!number.matches("\\d{13,19}") || !luhn(number)) throw new Fail(422, "The card number is invalid.", o("errors", o("CardNumber", a("The card number is invalid."))));
            last4 = number.substring(number.length() - 4);
            brand = number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard" : number.matches("3[47].*") ? "American Express" : number.startsWith("6") ? "Discover" : "Card";
        }
        String exp = r.s("ExpireDate", "");
        if (exp.isEmpty() && r.s("ExpMonth") != null) exp = String.format("%02d/%02d", r.l("ExpMonth"), r.l("ExpYear") % 100);
        if (!exp.isEmpty()) {
            String[] p = exp.split("/");
            try {
                int m = Integer.parseInt(p[0].trim()), y = Integer.parseInt(p[1].trim());
                if (y < 100) y += 2000;
                if (m < 1 || m > 12 || LocalDate.of(y, m, 1).plusMonths(1).isBefore(LocalDate.now().plusDays(1)))
                    throw new Fail(422, "The card has expired.", o("errors", o("ExpireDate", a("The card has expired."))));
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail(422, "The expiry date is invalid.");
            }
        }
        JsonObject c = o("CardId", nextId(), "Brand", brand.isEmpty() ? "Card" : brand, "Last4", last4.isEmpty() ? token.substring(Math.max(0, token.length() - 4)) : last4,
                "ExpireDate", exp, "Name", r.s("Name", name(r.user)), "CreatedAt", stamp());
        r.user.add("CardDetails", c);
        return o("message", replace ? "Your card has been replaced." : "Your card has been added.", "Card", card(r.user),
                "CardDetails", o("Brand", s(c, "Brand"), "ExpireDate", s(c, "ExpireDate"), "Last4", s(c, "Last4"), "Name", s(c, "Name")));
    }
}
