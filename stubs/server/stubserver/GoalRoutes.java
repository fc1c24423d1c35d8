// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;
import java.time.format.*;
import java.util.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;

/**
 * Goals (a user's "person game"): catalogue, set/edit, logged activity and progress, sponsors,
 * rewards, GPS coordinates. Also the one place that renders a goal in the shapes the app reads
 * (GameDetails with DetailData and ListData).
 */
final class GoalRoutes {
    /** Parameters whose logs are readings (lower is the goal), not amounts that add up. */
    static final Set<Integer> READINGS = Set.of(7, 10, 11, 12, 13, 23, 26, 27);

    private GoalRoutes() {}

    static void register() {
        on("v2.1/searchgoal", r -> searchGoals(false));
        on("v2.1/searchgoalteam", r -> searchGoals(true));
        on("searchgoalteam", r -> searchGoals(true));
        on("v2.1/getgoal", r -> o("Game", gameOf(game(r.needId("GameId")))));
        on("marathontypes", r -> o("MarathonTypes", Seed.marathonTypes()));
        on("getmarathon", r -> marathonList(r, null));
        on("searchmarathon", r -> marathonList(r, r.s("SearchTerm", r.s("searchterm", r.s("Search", "")))));
        on("getmarathondetails", GoalRoutes::marathonDetails);
        on("v2.1/setgoal", GoalRoutes::setGoal);
        on("v2.1/editgoal", GoalRoutes::editGoal);
        on("v2.1/updategoalreward", r -> {
            JsonObject g = own(r);
            double amount = r.d("RewardAmount");
            JsonElement amounts = r.get("RewardAmounts");
            if (r.get("RewardAmount") == null && amounts != null && amounts.isJsonObject())
                for (JsonElement e : arr(amounts.getAsJsonObject(), "Goals"))
                    if (i(e.getAsJsonObject(), "Selected") == 1) amount += d(e.getAsJsonObject(), "Amount");
            if (amount < 0) throw new Fail(422, "The reward amount cannot be negative.");
            g.addProperty("RewardAmount", amount);
            obj(g.getAsJsonObject("Setting"), "Reward").addProperty("RewardAmount", (int) Math.round(amount));
            return withMessage(o("GameDetails", gameDetails(g, r.user, null)), "Your pledge has been updated.");
        });
        on("goalcoordinates", GoalRoutes::coordinates);
        on("v2.1/getgoallist", GoalRoutes::goalList);
        on("v2.1/goaldetails", r -> goalReply(goal(r), r.user, "GoalDetails"));
        on("getusergoal_v2", GoalRoutes::legacyGoal);
        on("v2.1/goaldetailhistory", r -> {
            JsonObject g = goal(r);
            LocalDate from = parseDay(r.s("FromDate")), to = parseDay(r.s("ToDate"));
            LocalDate at = to != null ? to : from != null ? from : LocalDate.now();
            return o("GameProgress", detailData(g, r.user, at), "FromDate", r.s("FromDate"), "ToDate", r.s("ToDate"));
        });
        on("getgoalsponsors", r -> {
            JsonObject g = goal(r);
            JsonArray list = new JsonArray();
            for (JsonObject sp : sponsorsOf(g)) list.add(sponsorRow(g, sp));
            return o("Info", o("Title", "Sponsors", "Description", "Friends who pledged to donate when you reach your goal."), "Sponsors", list);
        });
        on("v2.1/isgoalpublic", r -> {
            JsonObject g = own(r);
            g.addProperty("IsGamePublic", b(r.body, "IsGamePublic") || r.l("IsGamePublic") == 1 ? 1 : 0);
            return o("message", i(g, "IsGamePublic") == 1 ? "Your goal is public." : "Your goal is private.", "IsGamePublic", i(g, "IsGamePublic"));
        });
        on("v2.1/invitationemailstatus", r -> DonationRoutes.inviteStatus(r, goal(r), null));
        on("v2.1/teamgoalparticipants", GoalRoutes::teamGoalParticipants);
        on("v2.1/getlogactivity", GoalRoutes::getLogActivity);
        on("v2.1/updatelogactivity", GoalRoutes::updateLogActivity);
        on("goalprogress", r -> o("GameProgress", detailData(goal(r), r.user, LocalDate.now())));
        on("pausegoal", r -> flag(r, "IsGamePause", 1, "Your goal is paused."));
        on("startgoal", r -> flag(r, "IsGamePause", 0, "Your goal is active again."));
        on("archivegoal", r -> flag(r, "IsArchived", 1, "Your goal is archived."));
        on("unarchivegoal", r -> flag(r, "IsArchived", 0, "Your goal is back in your list."));
        on("deletegoal", r -> flag(r, "IsDeleted", 1, "Your goal is deleted."));
        on("v2.1/getteamgoals", r -> {
            JsonObject t = TeamRoutes.team(r);
            JsonArray list = new JsonArray();
            for (JsonObject g : goals.values())
                if (l(g, "TeamUserId") == l(t, "TeamUserId") && !b(g, "IsDeleted") && l(g, "UserId") == l(r.user, "Id"))
                    list.add(gameDetails(g, r.user, null));
            return o("ActiveGoals", o("Goals", list), "TeamUserId", l(t, "TeamUserId"));
        });
    }

    static JsonObject game(long id) {
        JsonObject g = games.get(id);
        if (g == null) throw new Fail(422, "This goal is not available.");
        return g;
    }

    static JsonObject def(JsonObject g) { return g.getAsJsonObject("Definition"); }

    /** The "Game" the goal editor reads: Definition travels as a JSON string. */
    static JsonObject gameOf(JsonObject game) {
        JsonObject d = def(game);
        JsonObject dur = d.getAsJsonObject("GoalDuration");
        return o("Id", l(game, "Id"), "Name", s(game, "Name"), "Info", d.get("Info"), "Definition", d.toString(),
                "StartGoal", dur.get("StartGoal"), "EndGoal", dur.get("EndGoal"), "IsTeamGoalAverage", "0",
                "GameMessage", s(game, "Goal"), "AchieveByOneActivity", o("IsHidden", 1, "Label", "Achieve with one activity"));
    }

    static Object searchGoals(boolean team) {
        JsonArray results = new JsonArray();
        for (JsonObject g : games.values()) {
            if (b(g, "ChallengeOnly") || (team && !b(g, "TeamGoal"))) continue;
            results.add(o("SearchTerms", s(g, "SearchTerms") + " " + s(g, "Name").toLowerCase(),
                    "List", a(o("Id", s(g, "Id"), "Goal", s(g, "Goal"), "Name", s(g, "Name"), "Icon", s(g, "Icon")))));
        }
        return o("Name", team ? "Team goals" : "Goals", "Quote", "Small steps every day add up to big change.",
                "Info", o("Title", team ? "Pick a goal for your team" : "Pick a goal",
                        "Description", "Choose a goal, set your target, and invite friends to sponsor you."), "Result", results);
    }

    static Object marathonList(Req r, String term) {
        JsonArray list = new JsonArray();
        long type = r.l("TypeId");
        for (JsonObject m : marathons.values())
            if ((type == 0 || l(m, "TypeId") == type) && (matches(s(m, "Title"), term) || matches(s(m, "City"), term) || matches(s(m, "State"), term)))
                list.add(race(m));
        return o("Marathon", list, "Info", o("Title", "Races", "Description", "Pick your race, or enter your own."));
    }

    static Object marathonDetails(Req r) {
        long id = r.l("MarathonId");
        JsonObject m = marathons.get(id);
        if (m == null) throw new Fail(422, "This race is not available.");
        return o("Marathon", a(race(m)), "Info", o("Title", s(m, "Title"), "Description", s(m, "City") + ", " + s(m, "State") + " on " + s(m, "Date")));
    }

    /** A race as the race lists show it: its distance ("Type") as a list of {Id, Name, RunDistance}. */
    static JsonObject race(JsonObject m) {
        JsonObject r = dated(m);
        for (JsonElement t : Seed.marathonTypes())
            if (l(t.getAsJsonObject(), "Id") == l(m, "TypeId"))
                r.add("Type", a(o("Id", l(m, "TypeId"), "Name", s(t.getAsJsonObject(), "Type"), "RunDistance", s(t.getAsJsonObject(), "RunDistance"))));
        return r;
    }

    /** A race's dates as the app reads them: Date in epoch seconds, MarathonDateString as "MMM dd, yyyy". */
    static JsonObject dated(JsonObject m) {
        JsonObject r = m.deepCopy();
        LocalDate d = parseDay(s(m, "Date"));
        if (d == null) return r;
        r.addProperty("Date", String.valueOf(d.atStartOfDay(ZoneOffset.UTC).toEpochSecond()));
        r.addProperty("MarathonDateString", d.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)));
        return r;
    }

    /** A new goal from the catalogue definition, the user's settings merged in. */
    static JsonObject newGoal(long userId, long gameId, JsonObject setting, long challengeId, long teamUserId) {
        JsonObject game = game(gameId);
        JsonObject s = def(game).deepCopy();
        if (setting != null) merge(s, setting);
        long id = nextId();
        String start = today();
        JsonObject ch = challenges.get(challengeId);
        if (ch != null) start = s(ch, "StartDate");
        JsonObject g = o("Id", id, "UserId", userId, "GameId", gameId, "ChallengeId", challengeId, "TeamUserId", teamUserId,
                "Title", s(s, "Title"), "Setting", s, "StartDate", start, "EndDate", ch == null ? null : s(ch, "EndDate"),
                "RewardAmount", d(s.getAsJsonObject("Reward"), "RewardAmount"), "IsGamePublic", 1, "IsGamePause", 0,
                "IsPaymentPause", 0, "IsArchived", 0, "IsDeleted", 0, "Organizations", a(), "Log", o(), "Achieved", a(), "Coordinates", a(), "CreatedAt", stamp());
        if (ch != null) for (JsonElement org : arr(ch, "Organizations")) arr(g, "Organizations").add(o("Id", org.getAsLong(), "Percentage", 0));
        spread(arr(g, "Organizations"));
        goals.put(id, g);
        return g;
    }

    /** Applies the editor's Setting ({"Goals":{goalId:{paramId:{Value,Selected,IsHidden},Selected}},"Reward":{},"Marathon":{}}). */
    static void merge(JsonObject def, JsonObject setting) {
        JsonElement gs = setting.get("Goals");
        for (JsonElement ge : arr(def, "Goals")) {
            JsonObject goal = ge.getAsJsonObject();
            JsonObject sub = null;
            if (gs != null && gs.isJsonObject() && gs.getAsJsonObject().has(s(goal, "Id"))) sub = gs.getAsJsonObject().getAsJsonObject(s(goal, "Id"));
            if (gs != null && gs.isJsonArray())
                for (JsonElement x : gs.getAsJsonArray()) if (s(x.getAsJsonObject(), "Id").equals(s(goal, "Id"))) sub = x.getAsJsonObject();
            if (gs != null && sub == null) goal.addProperty("Selected", 0);
            if (sub == null) continue;
            goal.addProperty("Selected", sub.has("Selected") ? i(sub, "Selected") : 1);
            for (JsonElement pe : arr(goal, "Parameter")) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject sp = sub.has(s(p, "Id")) && sub.get(s(p, "Id")).isJsonObject() ? sub.getAsJsonObject(s(p, "Id")) : null;
                if (sub.has("Parameter"))
                    for (JsonElement x : sub.getAsJsonArray("Parameter")) if (s(x.getAsJsonObject(), "Id").equals(s(p, "Id"))) sp = x.getAsJsonObject();
                if (sp == null) continue;
                for (String k : new String[]{"Value", "Selected", "IsHidden"})
                    if (sp.has(k) && !sp.get(k).isJsonNull()) p.add(k, sp.get(k));
            }
        }
        if (setting.has("Reward") && setting.get("Reward").isJsonObject())
            for (Map.Entry<String, JsonElement> e : setting.getAsJsonObject("Reward").entrySet())
                if (!e.getValue().isJsonNull()) obj(def, "Reward").add(e.getKey(), e.getValue());
        if (setting.has("Marathon") && setting.get("Marathon").isJsonObject()) {
            JsonObject m = setting.getAsJsonObject("Marathon");
            JsonObject known = marathons.get(l(m, "Id"));
            def.add("Marathon", known != null ? dated(known) : m);
            if (known != null && m.has("TypeId")) def.getAsJsonObject("Marathon").addProperty("TypeId", l(m, "TypeId"));
            for (JsonElement t : Seed.marathonTypes())
                if (l(t.getAsJsonObject(), "Id") == l(def.getAsJsonObject("Marathon"), "TypeId")) def.getAsJsonObject("Marathon").addProperty("Type", s(t.getAsJsonObject(), "Type"));
        }
    }

    static Object setGoal(Req r) {
        long uid = l(r.user, "Id");
        JsonObject setting = r.get("Setting") != null && r.get("Setting").isJsonObject() ? r.get("Setting").getAsJsonObject() : null;
        long gameId = r.l("GameId") > 0 ? r.l("GameId") : setting != null ? l(setting, "Id") : 0;
        if (gameId <= 0) throw new Fail(422, "Please pick a goal.", o("errors", o("GameId", a("The GameId field is required."))));
        long challengeId = r.l("ChallengeId");
        JsonObject ch = null;
        if (challengeId > 0) {
            ch = ChallengeRoutes.challenge(challengeId);
            if (LocalDate.parse(s(ch, "EndDate")).isBefore(LocalDate.now())) throw new Fail(422, "This challenge has ended.");
            for (JsonObject g : goals.values())
                if (l(g, "UserId") == uid && l(g, "ChallengeId") == challengeId && !b(g, "IsDeleted"))
                    throw new Fail(422, "You have already joined this challenge.");
            if (l(ch, "GameId") != gameId && !(setting != null && l(setting, "Id") == l(ch, "GameId"))) gameId = l(ch, "GameId");
        }
        long teamUserId = r.l("TeamUserId");
        if (teamUserId > 0) {
            JsonObject t = TeamRoutes.byTeamUser(teamUserId);
            if (!has(arr(t, "Members"), uid)) throw new Fail(422, "Only members of " + s(t, "Name") + " can set this team goal.");
        } else if (ch != null && "1".equals(s(ch, "IsTeamChallenge"))) {
            throw new Fail(422, "Please pick the team you are joining this challenge with.", o("errors", o("TeamUserId", a("The TeamUserId field is required."))));
        }
        JsonObject g = newGoal(uid, gameId, setting, challengeId, teamUserId);
        if (r.s("Title") != null && !r.s("Title").trim().isEmpty()) g.addProperty("Title", r.s("Title").trim());
        dates(g, r);
        return goalReply(g, r.user, ch != null ? "Leaderboard" : "GoalDetails");
    }

    static Object editGoal(Req r) {
        JsonObject g = own(r);
        if (r.get("Setting") != null && r.get("Setting").isJsonObject()) merge(g.getAsJsonObject("Setting"), r.get("Setting").getAsJsonObject());
        if (r.s("Title") != null && !r.s("Title").trim().isEmpty()) g.addProperty("Title", r.s("Title").trim());
        dates(g, r);
        return goalReply(g, r.user, "GoalDetails");
    }

    static void dates(JsonObject g, Req r) {
        LocalDate start = parseDay(r.s("StartDate")), end = parseDay(r.s("EndDate"));
        if (start != null) g.addProperty("StartDate", day(start));
        if (end != null) {
            if (end.isBefore(LocalDate.parse(s(g, "StartDate")))) throw new Fail(422, "The end date must be after the start date.");
            g.addProperty("EndDate", day(end));
        }
    }

    static Object flag(Req r, String key, int value, String message) {
        JsonObject g = own(r);
        g.addProperty(key, value);
        return o("message", message, "PersonGameId", l(g, "Id"), key, value);
    }

    /** The goal named by PersonGameId; anyone signed in may read a public goal, its owner any goal. */
    static JsonObject goal(Req r) {
        JsonObject g = goals.get(r.needId("PersonGameId"));
        if (g == null || b(g, "IsDeleted")) throw new Fail(422, "This goal does not exist.");
        if (l(g, "UserId") != l(r.user, "Id") && i(g, "IsGamePublic") != 1) throw new Fail(422, "This goal is private.");
        return g;
    }

    /** The goal named by PersonGameId, which must belong to the caller. */
    static JsonObject own(Req r) {
        JsonObject g = goal(r);
        if (l(g, "UserId") != l(r.user, "Id")) throw new Fail(422, "Only the owner can change this goal.");
        return g;
    }

    static JsonObject withMessage(JsonObject o, String m) { o.addProperty("message", m); return o; }

    /** The GoalDetailResponse shape: setgoal, editgoal and goaldetails answer with it. */
    static JsonObject goalReply(JsonObject g, JsonObject viewer, String redirect) {
        JsonObject u = user(l(g, "UserId"));
        boolean hasSource = personSources.values().stream().anyMatch(p -> l(p, "UserId") == l(u, "Id") && !b(p, "IsDeleted"));
        return o("GameDetails", gameDetails(g, viewer, null), "Card", DonationRoutes.card(u),
                "IsFavouriteExist", arr(u, "Favourites").size() > 0 ? 1 : 0, "RedirectTo", redirect,
                "SelectDevice", hasSource ? 0 : 1, "IsDataSourceExisted", hasSource ? 1 : 0);
    }

    static Object goalList(Req r) {
        long uid = l(r.user, "Id");
        JsonArray active = new JsonArray();
        for (JsonObject g : goals.values())
            if (l(g, "UserId") == uid && !b(g, "IsDeleted")) active.add(gameDetails(g, r.user, null));
        JsonObject none = null;
        if (active.size() == 0) {
            JsonArray list = new JsonArray();
            for (JsonObject game : games.values())
                if (!b(game, "ChallengeOnly")) list.add(o("Id", l(game, "Id"), "Name", s(game, "Name"),
                        "Definition", def(game).toString(), "Route", s(game, "Route"), "Image", s(game, "Image")));
            none = o("Label1", "You have no goals yet", "Label2", "Set a goal, invite sponsors and raise money for a cause.",
                    "Label3", "Popular goals", "Goals", list, "Button", o("Label", "Find a goal", "RedirectTo", "NewUser-AddGoal"));
        }
        return o("ActiveGoals", o("Goals", active), "NoActiveGoals", none, "Card", DonationRoutes.card(r.user),
                "IsFavouriteExist", arr(r.user, "Favourites").size() > 0 ? 1 : 0);
    }

    static String frequency(JsonObject g) {
        String f = s(g.getAsJsonObject("Setting").getAsJsonObject("Reward"), "RewardFrequency");
        return f == null ? "Daily" : f;
    }

    /** The selected parameters of the selected goals (what progress is measured on). */
    static List<JsonObject> targets(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ge : arr(g.getAsJsonObject("Setting"), "Goals")) {
            JsonObject goal = ge.getAsJsonObject();
            if (i(goal, "Selected") != 1) continue;
            for (JsonElement pe : arr(goal, "Parameter")) {
                JsonObject p = pe.getAsJsonObject();
                if (i(p, "Selected") == 1 && i(p, "IsHidden") != 1 && !"frequency".equals(s(p, "Metric"))) out.add(p);
            }
        }
        if (out.isEmpty()) out.add(arr(arr(g.getAsJsonObject("Setting"), "Goals").get(0).getAsJsonObject(), "Parameter").get(0).getAsJsonObject());
        return out;
    }

    static JsonObject target(JsonObject g) { return targets(g).get(0); }

    /** First day of the period that contains this day: the day, the last 7 days, or the whole goal. */
    static LocalDate periodStart(JsonObject g, LocalDate day) {
        switch (frequency(g)) {
            case "Weekly": return day.minusDays(6);
            case "OneTime": return LocalDate.parse(s(g, "StartDate"));
            default: return day;
        }
    }

    /** The amount logged for a parameter over [from, to]; for readings, the latest reading. */
    static double value(JsonObject g, int param, LocalDate from, LocalDate to) {
        double sum = 0, reading = 0;
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("Log").entrySet()) {
            LocalDate dd = LocalDate.parse(e.getKey());
            if (dd.isBefore(from) || dd.isAfter(to)) continue;
            JsonObject entry = e.getValue().getAsJsonObject().getAsJsonObject(String.valueOf(param));
            if (entry == null) continue;
            double v = d(entry, "Value");
            sum += v;
            if (v > 0) reading = v;
        }
        return READINGS.contains(param) ? reading : sum;
    }

    static double targetValue(JsonObject p) { double t = d(p, "Value"); return t > 0 ? t : 1; }

    /** Progress in percent (0..100) of one parameter in the period containing this day. */
    static double percent(JsonObject g, JsonObject p, LocalDate day) {
        double v = value(g, i(p, "Id"), periodStart(g, day), day), t = targetValue(p);
        if (READINGS.contains(i(p, "Id"))) return v <= 0 ? 0 : v <= t ? 100 : Math.max(0, 100 - (v - t) / t * 100);
        return Math.min(100, v / t * 100);
    }

    static double percent(JsonObject g, LocalDate day) {
        double sum = 0;
        List<JsonObject> ts = targets(g);
        for (JsonObject p : ts) sum += percent(g, p, day);
        return sum / ts.size();
    }

    /** Records a value (or a done/not-done status) for one parameter on one day, then settles achievements. */
    static void log(JsonObject g, String date, int param, String value, Integer status) {
        JsonObject dayLog = obj(g.getAsJsonObject("Log"), date);
        JsonObject entry = o("Value", value, "Status", status, "UpdatedAt", stamp());
        if ((value == null || value.isEmpty()) && status != null) {
            JsonObject p = null;
            for (JsonObject t : targets(g)) if (i(t, "Id") == param) p = t;
            entry.addProperty("Value", status == 0 ? String.valueOf(p == null ? 1 : targetValue(p)) : "0");
        }
        dayLog.add(String.valueOf(param), entry);
        settle(g, LocalDate.parse(date));
    }

    /** When the period of this day is achieved for the first time, each pledge turns into donations. */
    static void settle(JsonObject g, LocalDate day) {
        if (percent(g, day) < 100 || b(g, "IsGamePause")) return;
        String key = "OneTime".equals(frequency(g)) ? "once" : "Weekly".equals(frequency(g)) ? "w" + periodStart(g, day) : day.toString();
        if (has(arr(g, "Achieved"), key)) return;
        arr(g, "Achieved").add(key);
        JsonObject owner = user(l(g, "UserId"));
        if (i(g, "IsPaymentPause") != 1 && d(g, "RewardAmount") > 0)
            DonationRoutes.donate(g, owner, d(g, "RewardAmount"), "Personal");
        for (JsonObject sp : sponsorsOf(g))
            if (!b(sp, "Paused")) DonationRoutes.donate(g, user(l(sp, "SponsorUserId")), d(sp, "Pledge"), "Sponsor");
        DashboardRoutes.notify(owner, 1, "Goal achieved!", "You reached your goal " + s(g, "Title") + ".", l(g, "Id"));
    }

    static int achievements(JsonObject g) { return arr(g, "Achieved").size(); }

    static Object getLogActivity(Req r) {
        JsonObject g = goal(r);
        LocalDate at = parseDay(r.s("Date"));
        if (at == null) at = LocalDate.now();
        JsonArray logData = new JsonArray(), calendar = new JsonArray();
        for (JsonObject p : targets(g)) logData.add(logRow(g, p, at));
        for (int k = 6; k >= 0; k--) {
            LocalDate dd = at.minusDays(k);
            JsonArray row = new JsonArray();
            for (JsonObject p : targets(g)) {
                JsonObject lr = logRow(g, p, dd);
                row.add(o("Label1", s(p, "Name"), "Label2", lr.getAsJsonObject("Activity").get("Label2"), "Activity", lr.get("Activity")));
            }
            boolean open = !dd.isAfter(LocalDate.now()) && !dd.isBefore(LocalDate.parse(s(g, "StartDate")));
            calendar.add(o("Date", day(dd), "Goals", row, "AllowLogActivity", open ? 1 : 0));
        }
        JsonObject la = o("Label1", s(g, "Title"), "Label2", "Log your activity", "Note", "Activity from a connected data source is added for you.",
                "FromDate", day(at.minusDays(6)), "ToDate", day(at), "AllowLogActivity", at.isAfter(LocalDate.now()) ? 0 : 1,
                "AllowFutureDateNavigation", 0, "NoOfDaysToDisplayInLogactivity", 7, "PersonGameId", l(g, "Id"),
                "GameId", l(g, "GameId"), "IsAutoConvertEnabled", 0, "AutoConvertActivitiesList", a(), "AutoConvertedActivities", a(),
                "LogData", logData, "CalendarLogData", calendar,
                "ConfirmationMessages", o("Template1", "Log {data} {unit} of {parameter} for {date}?", "Template2", "Save your {parameter}for {date}?",
                        "Template3", "Mark {parameter}as done for {date}?", "Template4", "Mark {parameter}as not done for {date}?", "Note", ""));
        return o("LogActivity", la);
    }

    /**
     * One parameter on one day as the log screen reads it: "Text" rows take a number, "RadioButton"
     * rows a done/not-done status; Status 0 is done, 1 still to do (the app's convention).
     */
    static JsonObject logRow(JsonObject g, JsonObject p, LocalDate day) {
        int id = i(p, "Id");
        JsonObject entry = g.getAsJsonObject("Log").has(day(day)) ? g.getAsJsonObject("Log").getAsJsonObject(day(day)).getAsJsonObject(String.valueOf(id)) : null;
        double logged = entry == null ? 0 : d(entry, "Value");
        boolean status = "time".equals(s(p, "Metric"));
        int done = percent(g, p, day) >= 100 ? 0 : 1;
        String input = status ? "RadioButton" : "Text";
        JsonObject progress = o("Label1", s(p, "Name"), "Label2", plain(logged), "Label3", s(p, "Metric"), "InputType", input,
                "ParameterId", id, "Target", plain(targetValue(p)), "Status", done);
        JsonObject activity = o("Label1", s(p, "Name"), "Label2", num(logged) + " " + s(p, "Metric"),
                "Label3", "Target " + s(p, "Value") + " " + s(p, "Metric"), "InputType", input,
                "AllowLogActivity", day.isAfter(LocalDate.now()) || day.isBefore(LocalDate.parse(s(g, "StartDate"))) ? 0 : 1,
                "Progress", a(progress), "ParameterId", id, "Status", status ? done : null,
                "Button", o("Label", "Update", "Action", "Log"));
        return o("Label", s(p, "Name"), "Label1", s(p, "Name"), "Label2", day(day), "Activity", activity);
    }

    /** A number as an input field holds it: no grouping, no ".0". */
    static String plain(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    static Object updateLogActivity(Req r) {
        JsonObject g = own(r);
        LocalDate at = parseDay(r.s("Date"));
        if (at == null) throw new Fail(422, "Please pick the date of your activity.");
        if (at.isAfter(LocalDate.now())) throw new Fail(422, "You cannot log activity for a future date.");
        if (at.isBefore(LocalDate.parse(s(g, "StartDate")))) throw new Fail(422, "This date is before your goal started.");
        JsonElement acts = r.get("Activity");
        if (acts == null || !acts.isJsonArray() || acts.getAsJsonArray().size() == 0) throw new Fail(422, "Please enter your activity.");
        for (JsonElement e : acts.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            int param = i(a, "ParameterId");
            boolean known = false;
            for (JsonElement ge : arr(g.getAsJsonObject("Setting"), "Goals"))
                for (JsonElement pe : arr(ge.getAsJsonObject(), "Parameter")) known |= i(pe.getAsJsonObject(), "Id") == param;
            if (!known) throw new Fail(422, "This activity does not belong to your goal.");
            String v = s(a, "Value");
            if (v != null && !v.isEmpty()) {
                try { if (Double.parseDouble(v) < 0) throw new Fail(422, "Please enter a positive value."); }
                catch (NumberFormatException x) { throw new Fail(422, "Please enter a number."); }
            }
            log(g, day(at), param, v, a.has("Status") && !a.get("Status").isJsonNull() ? i(a, "Status") : null);
        }
        return o("message", percent(g, at) >= 100 ? "Great job! You reached your goal." : "Your activity has been saved.",
                "PersonGameId", l(g, "Id"), "GoalProgress", Math.round(percent(g, at)));
    }

    static Object coordinates(Req r) {
        JsonObject g = own(r);
        JsonElement pts = r.get("GoalCoordinates");
        if (pts == null || !pts.isJsonArray()) throw new Fail(422, "The GoalCoordinates field is required.");
        JsonArray list = pts.getAsJsonArray();
        double miles = 0;
        JsonObject prev = null;
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            arr(g, "Coordinates").add(p);
            if (prev != null) miles += haversineMiles(d(prev, "l"), d(prev, "g"), d(p, "l"), d(p, "g"));
            prev = p;
        }
        if (miles > 0) {
            LocalDate at = list.size() > 0 && l(prev, "d") > 0 ? Instant.ofEpochMilli(l(prev, "d") > 100_000_000_000L ? l(prev, "d") : l(prev, "d") * 1000).atZone(ZoneOffset.UTC).toLocalDate() : LocalDate.now();
            double before = value(g, 2, at, at);
            log(g, day(at), 2, String.valueOf(Math.round((before + miles) * 100) / 100.0), null);
        }
        return o("message", "Your route has been saved.", "Points", arr(g, "Coordinates").size(), "Miles", Math.round(miles * 100) / 100.0);
    }

    static double haversineMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Dates as the app sends them: yyyy-MM-dd, MM/dd/yyyy, "MMM dd yyyy", or epoch seconds/millis. */
    static LocalDate parseDay(String v) {
        if (v == null || v.trim().isEmpty() || "null".equals(v)) return null;
        v = v.trim();
        if (v.matches("\\d{9,13}")) {
            long n = Long.parseLong(v);
            return Instant.ofEpochMilli(n > 100_000_000_000L ? n : n * 1000).atZone(ZoneOffset.UTC).toLocalDate();
        }
        for (String f : new String[]{"yyyy-MM-dd", "MM/dd/yyyy", "MMM dd yyyy", "dd MMM yyyy", "d MMM yyyy", "MMM d, yyyy", "dd-MM-yyyy", "yyyy/MM/dd"}) {
            try { return LocalDate.parse(v.length() > 10 && f.equals("yyyy-MM-dd") ? v.substring(0, 10) : v, DateTimeFormatter.ofPattern(f, Locale.ENGLISH)); }
            catch (Exception ignored) { }
        }
        throw new Fail(422, "The date " + v + " is not valid.");
    }

    static List<JsonObject> sponsorsOf(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : DonationRoutes.sponsorships()) if (l(sp, "PersonGameId") == l(g, "Id")) out.add(sp);
        return out;
    }

    static JsonObject sponsorRow(JsonObject g, JsonObject sp) {
        JsonObject u = user(l(sp, "SponsorUserId"));
        double donated = DonationRoutes.total(g, l(u, "Id"));
        JsonArray charities = new JsonArray();
        for (JsonElement e : arr(g, "Organizations")) {
            JsonObject org = orgs.get(l(e.getAsJsonObject(), "Id"));
            if (org != null) charities.add(o("Name", s(org, "Name"), "Logo", s(org, "Logo"), "DonationPercentage", s(e.getAsJsonObject(), "Percentage")));
        }
        return o("SponsorshipId", l(sp, "Id"), "SponsorUserId", l(u, "Id"), "Name", name(u), "Photo", s(u, "Photo"),
                "Location", s(u, "Address"), "Pledged", money(d(sp, "Pledge")), "SponsorshipPledge", money(d(sp, "Pledge")),
                "Donated", money(donated), "IsSponsorshipPause", b(sp, "Paused") ? "1" : "0", "IsDonationPublic", "1",
                "IsMatchingGift", "0", "CreatedAt", s(sp, "CreatedAt"), "SupportedCharities", charities);
    }

    static Object teamGoalParticipants(Req r) {
        JsonObject t = TeamRoutes.byTeamUser(r.l("TeamUserId"));
        JsonObject mine = goals.get(r.l("PersonGameId"));
        String term = r.s("SearchTerm");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goals.values()) {
            if (l(g, "TeamUserId") != l(t, "TeamUserId") || b(g, "IsDeleted")) continue;
            if (mine != null && (l(g, "GameId") != l(mine, "GameId") || l(g, "ChallengeId") != l(mine, "ChallengeId"))) continue;
            if (!matches(name(user(l(g, "UserId"))), term)) continue;
            rows.add(g);
        }
        rows.sort((x, y) -> Double.compare(percent(y, LocalDate.now()), percent(x, LocalDate.now())));
        JsonArray list = new JsonArray();
        int rank = (int) r.l("Offset");
        for (JsonObject g : page(rows, r.l("Offset"), r.l("Limit"))) list.add(ChallengeRoutes.participantRow(g, r.user, ++rank));
        return o("TeamParticipants", list, "Total", rows.size());
    }

    /** The older goal shape (UserGoalsList: GameDetails[] of CommonData + DetailData) getusergoal_v2 answers with. */
    static Object legacyGoal(Req r) {
        JsonObject g = goal(r), set = g.getAsJsonObject("Setting"), owner = user(l(g, "UserId"));
        LocalDate now = LocalDate.now();
        JsonArray progress = new JsonArray();
        for (JsonObject p : targets(g)) {
            double pc = percent(g, p, now);
            progress.add(o("GoalId", l(g, "GameId"), "ParameterId", i(p, "Id"), "Icon", s(set, "Icon"), "Title", s(p, "Name"),
                    "DisplayText", progressText(g, p, now), "Progress", String.valueOf(Math.round(pc)), "Target", s(p, "Value"), "Display", "1",
                    "DontShowProgress", "0", "ProgressColor", pc >= 100 ? "#2E7D32" : "#F9A825", "IsPassedGoal", pc >= 100));
        }
        JsonObject common = o("Raised", money(DonationRoutes.total(g, -1)), "Donated", money(DonationRoutes.total(g, l(owner, "Id"))),
                "GoalProgress", String.valueOf(Math.round(percent(g, now))), "IsArchived", i(g, "IsArchived"), "IsDeleted", s(g, "IsDeleted"),
                "IsGamePause", i(g, "IsGamePause"), "IsPaymentPause", i(g, "IsPaymentPause"), "IsGamePublic", i(g, "IsGamePublic"),
                "CanDelete", l(g, "ChallengeId") == 0 ? "1" : "0", "TeamUserId", s(g, "TeamUserId"), "Route", "GoalDetails", "IsDeviceError", 0, "CanShowProgress", true,
                "GameSetting", o("Id", l(g, "GameId"), "Title", s(g, "Title"), "Goal", s(set, "Goal"), "Icon", s(set, "Icon"), "GoalListIcon", s(set, "Icon"),
                        "DashboardIcon", s(set, "Icon"), "GoalDetailIcon", s(set, "Icon"), "Info", set.get("Info"), "Goals", set.get("Goals"), "Reward", set.get("Reward")));
        JsonObject detail = o("CanEdit", 1, "CanEditCharity", 1, "ChallengeId", s(g, "ChallengeId"), "IsGoalAchieved", achievements(g) > 0 ? 1 : 0,
                "IsPledgeSet", d(g, "RewardAmount") > 0 ? "1" : "0", "NumberOfSponsors", sponsorsOf(g).size(), "ShortUrl", "https://app.example/sponsor/" + s(g, "Id"),
                "GameProgress", progress, "Pledged", money(d(g, "RewardAmount")), "IsShowCard", DonationRoutes.card(owner) == null ? 1 : 0,
                "GoalCoordinates", arr(g, "Coordinates"));
        return o("Card", DonationRoutes.card(owner), "IsFavouriteExist", arr(owner, "Favourites").size() > 0 ? 1 : 0,
                "GameDetails", a(o("GoalId", l(g, "GameId"), "PersonGameId", s(g, "Id"), "TeamUserId", s(g, "TeamUserId"), "IsGoalPageVisited", 1,
                        "CommonData", common, "DetailData", detail)));
    }

    /** GameDetails: PersonGameId, ids, DetailData (the goal page) and ListData (the goal list row). */
    static JsonObject gameDetails(JsonObject g, JsonObject viewer, LocalDate at) {
        LocalDate on = at == null ? LocalDate.now() : at;
        return o("PersonGameId", s(g, "Id"), "TeamUserId", l(g, "TeamUserId") == 0 ? null : l(g, "TeamUserId"),
                "GoalId", l(g, "GameId"), "IsTeamGoal", l(g, "TeamUserId") > 0 ? 1 : 0,
                "DetailData", detailData(g, viewer, on), "ListData", listData(g, viewer, on), "UserDate", day(on), "IsGoalPageVisited", 1);
    }

    static String progressText(JsonObject g, JsonObject p, LocalDate on) {
        double v = value(g, i(p, "Id"), periodStart(g, on), on);
        return num(v) + " of " + num(targetValue(p)) + " " + s(p, "Metric");
    }

    static String periodText(JsonObject g) {
        switch (frequency(g)) {
            case "Weekly": return "this week";
            case "OneTime": return "so far";
            default: return "today";
        }
    }

    static JsonObject detailData(JsonObject g, JsonObject viewer, LocalDate on) {
        JsonObject setting = g.getAsJsonObject("Setting").deepCopy();
        setting.addProperty("Title", s(g, "Title"));
        JsonObject ch = challenges.get(l(g, "ChallengeId"));
        JsonObject game = games.get(l(g, "GameId"));
        if (ch != null) {
            setting.addProperty("ChallengeIcon", s(ch, "Banner"));
            setting.addProperty("ChallengeBanner", s(ch, "Banner"));
            setting.add("ChallengeInfo", o("Title", s(ch, "Name"), "Description", s(ch, "Description")));
        }
        setting.add("WebInfo", o("Title", s(g, "Title"), "Description", s(def(game), "Goal"), "GoalDescription", s(def(game), "Goal"),
                "SponsorshipMessage", "Sponsor me and help me raise money for charity!", "IsOrganizationHidden", "0"));
        setting.add("Info", o("Title", s(g, "Title"), "Description", s(def(game), "Goal"),
                "InvitationMessage", "I set a goal: " + s(g, "Title") + ". Will you sponsor me?",
                "UserTeamInvitationMessage", "Join my team and reach this goal with me."));
        List<JsonObject> ts = targets(g);
        JsonArray subGoals = new JsonArray();
        boolean any = false;
        for (JsonObject p : ts) {
            double pc = percent(g, p, on);
            any |= value(g, i(p, "Id"), periodStart(g, on), on) > 0;
            subGoals.add(o("GoalId", i(p, "Id"), "Icon", s(g.getAsJsonObject("Setting"), "Icon"), "Label", s(p, "Name"),
                    "Label1", progressText(g, p, on), "Label2", periodText(g), "Label3", s(p, "Metric"), "Progress", Math.round(pc),
                    "TodayGoalProgress", targetValue(p), "TodayUserProgress", value(g, i(p, "Id"), periodStart(g, on), on),
                    "Status", pc >= 100 ? 1 : any ? 2 : 0, "Label4", pc >= 100 ? "Achieved" : ""));
        }
        double pc = percent(g, on);
        JsonObject main = ts.get(0);
        JsonObject goal1 = o("GoalIcon", s(g.getAsJsonObject("Setting"), "Icon"), "TodayGoalProgress", targetValue(main),
                "TodayUserProgress", value(g, i(main, "Id"), periodStart(g, on), on),
                "Label1", s(g, "Title"), "Label2", progressText(g, main, on) + " " + periodText(g),
                "Label3", pc >= 100 ? "Goal achieved" : Math.round(pc) + "% done",
                "TotalProgress", o("Label1", "Achieved", "Label2", achievements(g) + (achievements(g) == 1 ? " time" : " times"), "Progress", Math.round(pc)),
                "IsTeam", l(g, "TeamUserId") > 0 ? 1 : 0, "Goals", subGoals, "NoDataMessage", any ? null : "No activity logged for this day yet.",
                "ProgressData", week(g, main, on),
                "Donations", o("Label1", sub(money(DonationRoutes.total(g, -1)), "Raised"),
                        "Label2", sub(money(DonationRoutes.total(g, l(g, "UserId"))), "Your donations")),
                "Buttons", o("Button1", o("Label", "Invite sponsors", "RedirectTo", "InviteASponsor", "Action", 1, "Id", 1, "IsAnimateEnabled", 0),
                        "Button2", o("Label", "Log activity", "RedirectTo", "LogActivity", "Action", 2, "Id", 2, "IsAnimateEnabled", 0)));
        JsonArray orgList = new JsonArray();
        for (JsonElement e : arr(g, "Organizations")) {
            JsonObject org = orgs.get(l(e.getAsJsonObject(), "Id"));
            if (org != null) orgList.add(o("Id", l(org, "Id"), "Name", s(org, "Name"), "Percentage", s(e.getAsJsonObject(), "Percentage"),
                    "Logo", s(org, "Logo"), "Desctiption", s(org, "Description"), "Keyword", s(org, "Keyword"),
                    "Website", s(org, "Website"), "Contacts", org.get("Contacts"), "CanEditCharity", ch == null || "1".equals(s(ch, "CanEditCharity")) ? 1 : 0));
        }
        JsonArray sponsors = new JsonArray();
        for (JsonObject sp : sponsorsOf(g)) {
            JsonObject u = user(l(sp, "SponsorUserId"));
            sponsors.add(o("Amount", d(sp, "Pledge"), "Photo", s(u, "Photo"), "UserId", l(u, "Id"), "IsSponsorshipPause", b(sp, "Paused") ? "1" : "0",
                    "Label1", name(u), "Label2", sub(money(d(sp, "Pledge")), "per goal achieved")));
        }
        JsonObject owner = user(l(g, "UserId"));
        JsonObject last = null;
        for (JsonObject n : notes.values()) if (l(n, "PersonGameId") == l(g, "Id")) last = n;
        JsonObject tab1 = o("Label", "Progress", "Label1", s(g, "Title"), "Label2", s(def(game), "Goal"),
                "Label3", "Started " + s(g, "StartDate") + (s(g, "EndDate") == null ? "" : ", ends " + s(g, "EndDate")),
                "Label4", frequency(g), "Label5", ch == null ? null : s(ch, "Name"), "Goal", goal1, "GoalCoordinates", arr(g, "Coordinates"), "GameSetting", setting,
                "Donations", o("Label", "Donations", "Label1", sub(money(DonationRoutes.total(g, -1)), "Raised for charity"),
                        "Label2", sub(money(d(g, "RewardAmount")), "Your pledge per goal"),
                        "Button", o("Label", "Donations")), "Organizations", orgList, "Sponsors", sponsors,
                "Pledge", o("Amount", d(g, "RewardAmount"), "Photo", s(owner, "Photo"), "UserId", l(owner, "Id"), "IsSponsorshipPause", s(g, "IsPaymentPause"),
                        "Label1", "Your pledge", "Label2", sub(money(d(g, "RewardAmount")), "per goal achieved")),
                "GameActivity", last == null ? null : o("NotificationTypeId", l(last, "Type"), "Title", s(last, "Title"), "NotificationId", l(last, "Id"),
                        "Message", s(last, "Message"), "NotificationAt", s(last, "CreatedAt"), "ActivityDate", s(last, "CreatedAt"), "CreatedAt", s(last, "CreatedAt")),
                "GameMessage", s(def(game), "Goal"), "AchieveByOneActivity", o("IsHidden", 1, "Label", "Achieve with one activity"));
        JsonObject start = o("Display", 1, "Required", 1, "Label1", "Start date", "Label2", s(g, "StartDate"), "Date", s(g, "StartDate"));
        JsonObject end = o("Display", s(g, "EndDate") == null ? 0 : 1, "Required", 0, "Label1", "End date", "Label2", s(g, "EndDate"), "Date", s(g, "EndDate"));
        return o("ChallengeId", l(g, "ChallengeId") == 0 ? null : l(g, "ChallengeId"), "AllowRewardData", 1, "Tab1", tab1,
                "Tab2", o("Label", "History"), "ShowDataFrequency", 1, "ShowHistoryDates", 1,
                "IsTeamGoalAverage", ch == null ? "0" : s(ch, "IsTeamGoalAverage"), "StartGoal", start, "EndGoal", end, "EndDt", s(g, "EndDate"));
    }

    /** The chart of the main target: the week up to this day, each day's amount against the target. */
    static JsonObject week(JsonObject g, JsonObject p, LocalDate on) {
        JsonArray days = new JsonArray();
        for (int k = 6; k >= 0; k--) {
            LocalDate dd = on.minusDays(k);
            double v = value(g, i(p, "Id"), dd, dd);
            days.add(o("Date", day(dd), "Day", dd.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                    "IsPresentday", k == 0 ? 1 : 0, "UserProgress", o("DisplayValue", num(v), "ProgressValue", plain(v), "Target", plain(targetValue(p)))));
        }
        double t = targetValue(p);
        return o("Data", days, "YaxisData", a(0, Math.round(t / 2), Math.round(t)), "TargetWeight", 0);
    }

    static JsonObject listData(JsonObject g, JsonObject viewer, LocalDate on) {
        JsonObject main = target(g);
        double pc = percent(g, on);
        // the app colours the team line's Label2 inside the member's own "Label1 Label2": both end in the same target
        String of = "of " + num(targetValue(main)) + " " + s(main, "Metric");
        JsonObject team = null, teamProgress = null;
        if (l(g, "TeamUserId") > 0) {
            JsonObject t = TeamRoutes.byTeamUser(l(g, "TeamUserId"));
            long uid = l(viewer, "Id");
            team = o("TeamUserId", s(t, "TeamUserId"), "TeamId", s(t, "Id"), "IsOpen", s(t, "IsOpen"), "IsOwner", l(t, "OwnerId") == uid ? "1" : "0",
                    "IsTeamPublic", s(t, "IsTeamPublic"), "IsMember", has(arr(t, "Members"), uid) ? "1" : "0", "Name", s(t, "Name"),
                    "IsAdmin", has(arr(t, "Admins"), uid) ? "1" : "0", "Description", s(t, "Description"));
            double sum = 0, done = 0;
            int n = 0;
            for (JsonObject x : goals.values())
                if (l(x, "TeamUserId") == l(g, "TeamUserId") && l(x, "GameId") == l(g, "GameId") && l(x, "ChallengeId") == l(g, "ChallengeId") && !b(x, "IsDeleted")) {
                    sum += percent(x, on);
                    done += value(x, i(target(x), "Id"), periodStart(x, on), on);
                    n++;
                }
            teamProgress = o("Label1", num(done / Math.max(n, 1)), "Label2", of,
                    "Label3", s(t, "Name") + ": " + n + (n == 1 ? " member, " : " members, ") + Math.round(sum / Math.max(n, 1)) + "% on average",
                    "GoalProgress", String.valueOf(Math.round(sum / Math.max(n, 1))));
        }
        JsonObject goal = o("Label1", num(value(g, i(main, "Id"), periodStart(g, on), on)), "Label2", of,
                "Label3", periodText(g), "Label4", "Joined " + s(g, "StartDate"),
                "Label5", achievements(g) == 0 ? "Not achieved yet" : "Achieved " + achievements(g) + (achievements(g) == 1 ? " time" : " times"),
                "GoalProgress", String.valueOf(Math.round(pc)), "Icon", s(g.getAsJsonObject("Setting"), "Icon"), "Team", teamProgress);
        JsonObject ch = challenges.get(l(g, "ChallengeId"));
        boolean over = s(g, "EndDate") != null && LocalDate.parse(s(g, "EndDate")).isBefore(on);
        return o("IsGoalOneTimeAndAchivedOrOver", ("OneTime".equals(frequency(g)) && achievements(g) > 0) || over ? 1 : 0,
                "Label1", s(g, "Title"), "Label2", ch == null ? frequency(g) + " goal" : s(ch, "Name"), "Goal", goal,
                "IsPaymentPause", s(g, "IsPaymentPause"), "IsDeviceError", "0", "IsGamePublic", s(g, "IsGamePublic"),
                // The app reads ListData.IsArchived "1" as a goal still in play (GoalsListNewFragment, SponsersListFragment).
                "IsArchived", b(g, "IsArchived") ? "0" : "1", "CanDelete", ch == null ? "1" : "0", "IsDeleted", s(g, "IsDeleted"),
                "IsGamePause", s(g, "IsGamePause"), "IsGoalAchieved", achievements(g) > 0 ? "1" : "0", "IsOrganizationHiddenInApp", "0",
                "CanEditFrequency", ch == null ? "1" : s(ch, "CanEditFrequency"), "IsTeamGoalAverage", ch == null ? "0" : s(ch, "IsTeamGoalAverage"),
                "CanEditCharity", ch == null ? "1" : s(ch, "CanEditCharity"), "CanEdit", ch == null ? "1" : s(ch, "CanEdit"),
                "Route", "GoalDetails", "IsShowCard", DonationRoutes.card(user(l(g, "UserId"))) == null ? "1" : "0",
                "IsPledgeSet", d(g, "RewardAmount") > 0 || !sponsorsOf(g).isEmpty() ? "1" : "0", "Donations", o("Label", "Donations",
                        "Label1", sub(money(DonationRoutes.total(g, -2)), "Sponsor donations"),
                        "Label2", sub(money(DonationRoutes.total(g, l(g, "UserId"))), "Personal donations"),
                        "Button", o("Label", "Invite sponsors", "RedirectTo", "InviteASponsor")),
                "Button", o("Label", "Know more", "RedirectTo", "GoalDetails"), "Team", team);
    }

    /** Splits 100% evenly over the charities of a goal (the last one takes the rest). */
    static void spread(JsonArray list) {
        int n = list.size();
        for (int k = 0; k < n; k++)
            list.get(k).getAsJsonObject().addProperty("Percentage", String.valueOf(k == n - 1 ? 100 - (100 / n) * (n - 1) : 100 / n));
    }
}
