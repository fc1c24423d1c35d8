// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;

/** Home screen: dashboard, feed, achievements, mini leaderboard, cheers and the notification inbox. */
final class DashboardRoutes {
    /** Notification kinds (the app's NotificationId): what the inbox and the cheer dialogs show. */
    static final int ACHIEVED = 1, CHEER = 2, NUDGE = 3, TEAM_INVITE = 4, DONATION = 5, SPONSOR = 6, TEAM = 7;
    static final String[] KINDS = {"", "Goal achieved", "Cheer", "Nudge", "Team invitation", "Donation", "Sponsor", "Team"};
    /** The inbox category of each kind, as the app's filter names them: 85 goal, 86 donation, 87 system, 88 sponsorship, 89 social. */
    static final int[] CATEGORY = {87, 85, 89, 89, 87, 86, 88, 87};

    private DashboardRoutes() {}

    static void register() {
        on("v2.1/dashboardv2", DashboardRoutes::dashboard);
        on("v2.1/feeds", r -> {
            List<JsonObject> all = new ArrayList<>(feeds.values());
            all.sort((x, y) -> s(y, "IsSticky").compareTo(s(x, "IsSticky")));
            return o("Feeds", o("Label", "What's new", "Feeds", el(page(all, r.l("offset"), r.l("limit")))));
        });
        on("v2.1/getfeed", r -> {
            JsonObject f = feeds.get(r.needId("FeedId"));
            if (f == null) throw new Fail(422, "This post is no longer available.");
            return o("Feeds", o("Label", "What's new", "Feeds", a(f)));
        });
        on("v2.1/goalhistory", DashboardRoutes::achievements);
        on("v2.1/minileaderboard", r -> {
            JsonObject ch = ChallengeRoutes.challenge(r.needId("ChallengeId"));
            JsonArray rows = ChallengeRoutes.leaderRows(ch, r.user, null, r.l("offset"), r.l("limit") == 0 ? 10 : r.l("limit"));
            return o("LeaderBoardData", o("ChallengeId", l(ch, "Id"), "GameId", l(ch, "GameId"), "Label", "Leaderboard",
                    "ChallengeParticipants", rows, "Button", o("Label", "See all", "RedirectTo", "Leaderboard")));
        });
        on("getprofile_v2", r -> ProfileRoutes.profile(r.user));
        on("socialize", DashboardRoutes::socialize);
        on("v2.1/getsocializenotifications", DashboardRoutes::socialNotification);
        on("getsocializenotifications", DashboardRoutes::socialNotification);
        on("savesocializenotificationstatus", r -> {
            JsonObject n = notes.get(r.l("UserNotificationId"));
            if (n != null && l(n, "UserId") == l(r.user, "Id")) n.addProperty("Read", 1);
            JsonObject f = feeds.get(r.l("FeedId"));
            if (f != null) arr(f, "SeenBy").add(l(r.user, "Id"));
            return o("message", "Saved.");
        });
        on("getusernotification", DashboardRoutes::inbox);
        on("getusergoalnotification", r -> {
            JsonObject g = GoalRoutes.goal(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : mine(r.user)) if (l(n, "PersonGameId") == l(g, "Id")) list.add(n);
            JsonArray out = new JsonArray();
            for (JsonObject n : page(list, r.l("offset"), r.l("limit"))) out.add(inboxRow(n));
            return o("GoalNotification", out, "Info", o("Title", s(g, "Title"), "Description", "Updates about this goal."));
        });
        on("deletenotification", r -> {
            JsonObject n = notes.get(r.needId("UserNotificationId"));
            if (n == null || l(n, "UserId") != l(r.user, "Id") || b(n, "Deleted")) throw new Fail(422, "This notification does not exist.");
            n.addProperty("Deleted", 1);
            return o("message", "Notification deleted.");
        });
        on("saveappnotificationstatus", r -> {
            r.user.addProperty("PushEnabled", r.l("Status"));
            AuthRoutes.saveDevice(r.user, r);
            return o("message", "Notification setting saved.");
        });
    }

    /** Adds a notification to a user's inbox and returns it. */
    static JsonObject notify(JsonObject to, int type, String title, String message, long personGameId) {
        long id = nextId();
        JsonObject n = o("Id", id, "UserId", l(to, "Id"), "Type", type, "Title", title, "Message", message, "Subject", title,
                "PersonGameId", personGameId, "CreatedAt", stamp(), "Read", 0, "Deleted", 0);
        notes.put(id, n);
        return n;
    }

    static List<JsonObject> mine(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notes.values()) if (l(n, "UserId") == l(u, "Id") && !b(n, "Deleted")) out.add(0, n);
        return out;
    }

    static JsonObject inboxRow(JsonObject n) {
        JsonObject from = user(l(n, "FromUserId"));
        return o("Id", s(n, "Id"), "Title", s(n, "Title"), "Message", s(n, "Message"), "Subject", s(n, "Subject"),
                "Photo", from == null ? null : s(from, "Photo"), "CreatedAt", epoch(s(n, "CreatedAt")), "CanDelete", "1",
                "CanShare", i(n, "Type") == ACHIEVED || i(n, "Type") == DONATION ? "1" : "0", "SelfNotification", from == null ? "1" : "0",
                "Type", CATEGORY[i(n, "Type")], "ShortUrl", "https://app.example/n/" + s(n, "Id"), "PersonGameId", l(n, "PersonGameId"),
                "Read", i(n, "Read"), "SocialPost", socialPost(n));
    }

    /** The text a shared notification posts (the app shares SocialPost, then the ShortUrl). */
    static String socialPost(JsonObject n) {
        JsonObject g = goals.get(l(n, "PersonGameId"));
        String goal = g == null ? "my goal" : s(g, "Title");
        if (i(n, "Type") == ACHIEVED) return "I reached my goal " + goal + "!";
        if (i(n, "Type") == DONATION) return "My goal " + goal + " raised money for charity.";
        return s(n, "Title") + ": " + s(n, "Message");
    }

    /** The inbox gives times as epoch seconds. */
    static String epoch(String stamp) {
        return String.valueOf(LocalDateTime.parse(stamp, STAMP).atZone(ZoneId.systemDefault()).toEpochSecond());
    }

    static Object inbox(Req r) {
        String id = r.s("usernotificationid"), type = r.s("type"), date = r.s("date"), pg = r.s("persongameid"), from = r.s("userid"), source = r.s("source");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : mine(r.user)) {
            if (id != null && !id.equals(s(n, "Id"))) continue;
            if (type != null && !type.isEmpty() && !Arrays.asList(type.split(",")).contains(String.valueOf(CATEGORY[i(n, "Type")]))) continue;
            if (pg != null && !pg.isEmpty() && !pg.equals(s(n, "PersonGameId"))) continue;
            if (from != null && !from.isEmpty() && !from.equals(s(n, "FromUserId"))) continue;
            if (source != null && !source.isEmpty() && "Self".equals(source) == l(n, "FromUserId") > 0) continue;
            if (date != null && !date.isEmpty() && !within(LocalDate.parse(s(n, "CreatedAt").substring(0, 10)), date)) continue;
            list.add(n);
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : page(list, r.l("offset"), r.l("limit"))) out.add(inboxRow(n));
        return o("UserNotifications", out, "Info", o("Title", "Notifications", "Description", "Cheers, donations and goal updates."),
                "UnreadCount", list.stream().filter(n -> !b(n, "Read")).count());
    }

    /** The app's date filter: Today, YesterDay, ThisWeek (from Monday) or ThisMonth; a day as yyyy-MM-dd matches that day. */
    static boolean within(LocalDate d, String date) {
        LocalDate now = LocalDate.now();
        switch (date) {
            case "Today": return d.equals(now);
            case "YesterDay": return d.equals(now.minusDays(1));
            case "ThisWeek": return !d.isBefore(now.with(DayOfWeek.MONDAY));
            case "ThisMonth": return d.getYear() == now.getYear() && d.getMonth() == now.getMonth();
            default: return day(d).startsWith(date);
        }
    }

    /** A cheer or nudge (SocialType 1 or 2) from the caller to the owner of a goal. */
    static Object socialize(Req r) {
        JsonObject g = goals.get(r.needId("PersonGameId"));
        if (g == null || b(g, "IsDeleted")) throw new Fail(422, "This goal does not exist.");
        int type = (int) r.l("SocialType");
        if (type != 1 && type != 2) throw new Fail(422, "The SocialType is invalid.");
        JsonObject to = user(l(g, "UserId"));
        if (l(to, "Id") == l(r.user, "Id")) throw new Fail(422, "You cannot cheer yourself.");
        String what = type == 1 ? "cheered you on" : "nudged you";
        JsonObject n = notify(to, type == 1 ? CHEER : NUDGE, name(r.user) + " " + what, name(r.user) + " " + what + " in " + s(g, "Title") + ".", l(g, "Id"));
        n.addProperty("FromUserId", l(r.user, "Id"));
        n.addProperty("ChallengeId", l(g, "ChallengeId"));
        n.addProperty("TeamUserId", l(g, "TeamUserId"));
        return o("message", type == 1 ? "Cheer sent!" : "Nudge sent!", "UserNotificationId", l(n, "Id"),
                "Count", notes.values().stream().filter(x -> l(x, "PersonGameId") == l(g, "Id") && i(x, "Type") == n.get("Type").getAsInt()).count());
    }

    static Object socialNotification(Req r) {
        JsonObject n = notes.get(r.l("usernotificationid"));
        if (n == null) for (JsonObject x : mine(r.user)) if (n == null && !b(x, "Read") && (i(x, "Type") == CHEER || i(x, "Type") == NUDGE)) n = x;
        if (n == null || l(n, "UserId") != l(r.user, "Id")) throw new Fail(422, "This notification does not exist.");
        JsonObject from = user(l(n, "FromUserId"));
        JsonObject button = o("Label", "See goal", "RedirectTo", l(n, "ChallengeId") > 0 ? "Leaderboard" : "GoalDetails",
                "PersonGameId", l(n, "PersonGameId"), "ChallengeId", l(n, "ChallengeId"));
        return o("SocializeNotifications", o("NotificationId", i(n, "Type"), "UserNotificationId", l(n, "Id"),
                "Label1", s(n, "Title"), "Label2", s(n, "Message"), "Label3", KINDS[i(n, "Type")],
                "Label4", o("Icon", from == null ? null : s(from, "Photo"), "SubLabel1", from == null ? "" : name(from), "SubLabel2", s(n, "CreatedAt"), "Button", button),
                "Label5", "Keep going!", "Button", button));
    }

    /** The social row the home screen shows (Dashboard.UserNotifications). */
    static JsonObject socialRow(JsonObject n) {
        JsonObject from = user(l(n, "FromUserId"));
        JsonObject g = goals.get(l(n, "PersonGameId"));
        String redirect = l(n, "ChallengeId") > 0 ? "Leaderboard" : "GoalDetails";
        return o("Message", s(n, "Message"), "Icon", from == null ? Seed.CDN + "icons/notification.png" : s(from, "Photo"),
                "NotificationByPhoto", from == null ? null : s(from, "Photo"), "NotificationByName", from == null ? null : name(from),
                "NotificationBy", from == null ? null : s(from, "Id"), "PersonGameId", l(n, "PersonGameId"),
                "ChallengeId", l(n, "ChallengeId"), "TeamUserId", l(n, "TeamUserId"), "RedirectTo", redirect,
                "Title", s(n, "Title"), "Label", s(n, "Title"), "Subtitle", s(n, "CreatedAt"), "UserId", s(n, "UserId"),
                "NotificationId", i(n, "Type"), "NotificationTypeId", s(n, "Type"), "UserNotificationId", s(n, "Id"),
                "Button", o("Label", "View", "RedirectTo", redirect, "TeamUserId", s(n, "TeamUserId"),
                        "PersonGameId", s(n, "PersonGameId"), "ChallengeId", s(n, "ChallengeId"),
                        "DynamicLink", g == null ? null : s(challenges.getOrDefault(l(g, "ChallengeId"), new JsonObject()), "DynamicLink")));
    }

    static Object dashboard(Req r) {
        JsonObject u = r.user;
        long uid = l(u, "Id");
        List<JsonObject> my = new ArrayList<>();
        for (JsonObject g : goals.values()) if (l(g, "UserId") == uid && !b(g, "IsDeleted")) my.add(g);
        JsonObject featured = null;
        for (JsonObject g : my) if (featured == null && l(g, "ChallengeId") > 0 && i(g, "IsArchived") == 0) featured = g;
        JsonObject challengeDetails = null;
        if (featured != null) {
            JsonObject ch = challenges.get(l(featured, "ChallengeId"));
            JsonObject detail = GoalRoutes.detailData(featured, u, LocalDate.now());
            JsonObject goal = detail.getAsJsonObject("Tab1").getAsJsonObject("Goal");
            challengeDetails = o("Label", s(ch, "Name"), "ChallengeId", l(ch, "Id"), "IsJoined", "1", "PersonGameId", l(featured, "Id"),
                    "TeamId", l(featured, "TeamUserId") > 0 ? l(TeamRoutes.byTeamUser(l(featured, "TeamUserId")), "Id") : 0,
                    "Tab1", o("GoalId", l(featured, "GameId"), "Label", "Today", "Label1", s(featured, "Title"), "Label2", goal.get("Label2"),
                            "Label3", goal.get("Label3"), "Goal", goal), "Tab2", o("Label", "Achievements"), "Tab3", o("Label", "Leaderboard"), "Goal", goal);
        } else {
            for (JsonObject ch : challenges.values())
                if (challengeDetails == null && !LocalDate.parse(s(ch, "EndDate")).isBefore(LocalDate.now()))
                    challengeDetails = o("Label", s(ch, "Name"), "ChallengeId", l(ch, "Id"), "IsJoined", "0", "PersonGameId", 0, "TeamId", 0,
                            "Tab1", o("GoalId", l(ch, "GameId"), "Label", s(ch, "Name")), "Tab2", o("Label", "Achievements"), "Tab3", o("Label", "Leaderboard"));
        }
        JsonArray pending = new JsonArray();
        for (JsonObject inv : invitations.values()) {
            if (!"Team".equals(s(inv, "Kind")) || !s(u, "Email").equals(s(inv, "Email")) || !"Pending".equals(s(inv, "Status"))) continue;
            JsonObject t = teams.get(l(inv, "TeamId"));
            if (t == null) continue;
            pending.add(o("Label", "Team invitation", "ChallengeId", 0, "IsJoined", "0", "PersonGameId", 0, "TeamId", l(t, "Id"), "InvitationId", l(inv, "InvitationId"),
                    "Data", o("Icon", s(t, "Photo"), "Label1", name(user(l(inv, "FromUserId"))) + " invited you to join " + s(t, "Name"),
                            "Label2", s(t, "Description"), "Buttons", o("Button1", o("Label", "Join", "RedirectTo", "AcceptTeamInvitation"),
                                    "Button2", o("Label", "Dismiss", "RedirectTo", "DismissInvitation")))));
        }
        JsonArray social = new JsonArray();
        for (JsonObject n : mine(u)) if (!b(n, "Read") && social.size() < 5) social.add(socialRow(n));
        double raised = 0, pledged = 0;
        JsonArray goalRows = new JsonArray();
        for (JsonObject g : my) {
            raised += DonationRoutes.total(g, -1);
            pledged += d(g, "RewardAmount");
            goalRows.add(o("PersonGameId", s(g, "Id"), "GoalId", l(g, "GameId"), "TeamUserId", l(g, "TeamUserId") == 0 ? null : s(g, "TeamUserId"),
                    "CommonData", o("Raised", money(DonationRoutes.total(g, -1)), "Donated", money(DonationRoutes.total(g, l(g, "UserId"))))));
        }
        double given = DonationRoutes.givenBy(uid);
        boolean hasSource = personSources.values().stream().anyMatch(p -> l(p, "UserId") == uid && !b(p, "IsDeleted"));
        JsonObject card = DonationRoutes.card(u);
        JsonObject dash = o("Name", name(u), "Photo", s(u, "Photo"), "TimeZone", s(u, "TimeZone"), "Quote", "Small steps every day add up to big change.",
                "Pledged", money(pledged), "Card", card, "IsShowCard", card == null && pledged > 0 ? 1 : 0,
                "MultipurposeBox", a(), "PendingUserActions", pending, "NotificationCount", String.valueOf(mine(u).stream().filter(n -> !b(n, "Read")).count()),
                "Support", o("Label", "Need help? Contact support"),
                "Messages", a(o("Label", "Welcome, " + s(u, "FirstName") + "!", "Description", "Set a goal and invite friends to sponsor you.", "RedirectTo", "NewUser-AddGoal")),
                "MessageImages", a(), "Promotions", a(), "Tips", a(o("Label1", "Connect a data source", "Label2", "Your steps are counted for you.", "Icon", Seed.CDN + "icons/tip.png")),
                "Goals", goalRows, "GoalCount", my.size(), "Donations", o("Label", "Your impact", "Label1", money(raised + given),
                        "Label2", sub(money(raised), "Raised by your goals"), "Label3", sub(money(given), "Donated by you"),
                        "Label4", sub(money(pledged), "Pledged"), "Button", o("Label", "See donations")),
                "UserNotifications", social, "FIRTokenAvailable", arr(u, "Devices").size() > 0 && hasToken(u) ? 1 : 0, "Debug", 0,
                "AlvarenPartner", o("PoweredBy", "Powered by Alvaren", "OrganizationName", "Alvaren", "OrganizationDescription", "Move more, give more.",
                        "OrganizationWebsite", "https://app.example", "OrganizationPhoneNumber", "+1 555 0100"),
                "ChallengeDetails", challengeDetails, "HasHealthKitOrGoogleFit", hasSource ? 1 : 0, "HasDataSource", hasSource ? 1 : 0,
                "TeamInfoTitle", "Teams", "TeamInfoDescription", "Reach goals together with friends, family or colleagues.",
                "TeamDefaultDescription", "A team reaching goals together.", "WhitelistTitle", "Keep syncing",
                "WhitelistMessage", "Allow the app to run in the background so your activity keeps syncing.",
                "AllowTeam", "1", "ForceUpdateProfile", s(u, "FirstName").isEmpty() ? "1" : "0", "ShowOrganizationLogo", 1);
        return o("Dashboard", dash, "Info", o("Title", "Home", "Description", "Your goals, challenges and impact."),
                "DashBoardWelcomeMessages", a("Welcome!", "Set a goal.", "Invite sponsors.", "Raise money for charity."),
                "IsHideDonations", 0, "LastFetchDate", stamp());
    }

    static boolean hasToken(JsonObject u) {
        for (JsonElement d : arr(u, "Devices")) {
            String t = s(d.getAsJsonObject(), "DeviceRegistrationToken");
            if (t != null && !t.isEmpty()) return true;
        }
        return false;
    }

    /** Achievements of one goal: the last 7 days, each with the user's (and team's) progress. */
    static Object achievements(Req r) {
        JsonObject g = GoalRoutes.goal(r);
        JsonObject p = GoalRoutes.target(g);
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int k = 6; k >= 0; k--) {
            LocalDate dd = today.minusDays(k);
            double v = GoalRoutes.value(g, i(p, "Id"), GoalRoutes.periodStart(g, dd), dd), pc = GoalRoutes.percent(g, dd);
            JsonObject team = null;
            if (l(g, "TeamUserId") > 0) {
                double sum = 0;
                int n = 0;
                for (JsonObject x : goals.values())
                    if (l(x, "TeamUserId") == l(g, "TeamUserId") && l(x, "ChallengeId") == l(g, "ChallengeId") && !b(x, "IsDeleted")) { sum += GoalRoutes.percent(x, dd); n++; }
                team = o("ProgressValue", String.valueOf(Math.round(sum / Math.max(1, n))), "IsGoalAchieved", sum / Math.max(1, n) >= 100 ? 1 : 0, "DisplayValue", Math.round(sum / Math.max(1, n)) + "%");
            }
            days.add(o("Date", day(dd), "Day", dd.getDayOfWeek().toString().substring(0, 3), "IsPresentday", k == 0 ? 1 : 0,
                    "UserProgress", o("ProgressValue", String.valueOf(Math.round(pc)), "IsGoalAchieved", pc >= 100 ? 1 : 0, "DisplayValue", num(v)),
                    "TeamProgress", team, "Status", pc >= 100 ? 1 : v > 0 ? 2 : 0));
        }
        JsonObject progress = o("Yaxis", s(p, "Metric"), "Data", days, "ParameterId", i(p, "Id"), "Label1", s(p, "Name"),
                "Label2", "Target " + s(p, "Value") + " " + s(p, "Metric"), "TargetWeight", 0, "YaxisData", a("0", "25", "50", "75", "100"));
        JsonObject ch = challenges.get(l(g, "ChallengeId"));
        return o("Achievements", o("ChallengeId", l(g, "ChallengeId"), "PersonGameId", l(g, "Id"), "ProgressData", progress,
                "ProgressDetailData", o("Label", "This week", "Label1", sub(String.valueOf(GoalRoutes.achievements(g)), "Goals achieved"),
                        "Label2", sub(money(DonationRoutes.total(g, -1)), "Raised"), "Label3", sub(String.valueOf(GoalRoutes.sponsorsOf(g).size()), "Sponsors")),
                "Label1", s(g, "Title"), "Label2", "Achievements", "Label3", "Goals achieved: " + GoalRoutes.achievements(g),
                "IsTeamChallenge", ch == null ? "0" : s(ch, "IsTeamChallenge")));
    }
}
