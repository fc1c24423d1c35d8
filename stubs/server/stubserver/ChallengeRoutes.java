// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;

/** Challenges: lists, details (by id or dynamic link), leaderboards, participants. Joining goes through setgoal. */
final class ChallengeRoutes {
    private ChallengeRoutes() {}

    static void register() {
        on("v2.1/challenges", ChallengeRoutes::challengesList);
        on("v2.1/getchallenge", ChallengeRoutes::getChallenge);
        on("getchallenge", ChallengeRoutes::getChallenge);
        on("searchchallenge_v2", r -> search(r, r.s("SearchTerm", r.s("SearchKeyword", ""))));
        on("getchallengelist_v2", r -> search(r, ""));
        on("archivechallenge", r -> {
            JsonObject ch = challenge(r.needId("ChallengeId"));
            addOnce(arr(ch, "ArchivedBy"), l(r.user, "Id"));
            for (JsonObject g : goals.values())
                if (l(g, "UserId") == l(r.user, "Id") && l(g, "ChallengeId") == l(ch, "Id")) g.addProperty("IsArchived", 1);
            return o("message", "The challenge has been archived.", "ChallengeId", l(ch, "Id"));
        });
        on("v2.1/challengeleaderboard", ChallengeRoutes::leaderboard);
        on("v2.1/teamchallengeparticipants", ChallengeRoutes::teamParticipants);
        on("v2.1/challengeparticipantdetails", ChallengeRoutes::participantDetails);
        on("v2.1/challengeteamdetails", ChallengeRoutes::teamDetails);
    }

    static JsonObject challenge(long id) {
        JsonObject ch = challenges.get(id);
        if (ch == null) throw new Fail(422, "This challenge does not exist.");
        return ch;
    }

    static boolean ended(JsonObject ch) { return LocalDate.parse(s(ch, "EndDate")).isBefore(LocalDate.now()); }

    static List<JsonObject> goalsIn(JsonObject ch) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goals.values()) if (l(g, "ChallengeId") == l(ch, "Id") && !b(g, "IsDeleted")) out.add(g);
        return out;
    }

    static JsonObject myGoal(JsonObject ch, JsonObject u) { for (JsonObject g : goalsIn(ch)) if (l(g, "UserId") == l(u, "Id")) return g; return null; }

    static double raised(JsonObject ch) {
        double sum = 0;
        for (JsonObject g : goalsIn(ch)) sum += DonationRoutes.total(g, -1);
        return sum;
    }

    static long epoch(String day) { return LocalDate.parse(day).atStartOfDay().toEpochSecond(ZoneOffset.UTC); }

    /** A challenge as the detail screen and the "for you" cards read it (ChallengesDetails). */
    static JsonObject card(JsonObject ch, JsonObject viewer) {
        JsonObject game = GoalRoutes.game(l(ch, "GameId"));
        JsonObject mine = myGoal(ch, viewer);
        List<JsonObject> in = goalsIn(ch);
        JsonArray charities = new JsonArray(), people = new JsonArray();
        for (JsonElement e : arr(ch, "Organizations")) {
            JsonObject org = orgs.get(e.getAsLong());
            charities.add(o("Id", l(org, "Id"), "Name", s(org, "Name"), "Description", s(org, "Description"), "Logo", s(org, "Logo"),
                    "Keyword", s(org, "Keyword"), "Website", s(org, "Website"), "IsPartner", s(org, "IsPartner"), "Contacts", org.get("Contacts")));
        }
        for (JsonObject g : in) if (people.size() < 5) {
            JsonObject u = user(l(g, "UserId"));
            people.add(o("Label1", name(u), "UserPhoto", s(u, "Photo")));
        }
        String join = mine != null ? "View progress" : "1".equals(s(ch, "IsTeamChallenge")) ? "Join with your team" : "Join now";
        JsonObject button2 = o("Label", join, "DynamicLink", s(ch, "DynamicLink"), "Action", 2, "Id", 2, "IsAnimateEnabled", mine == null ? 1 : 0);
        return o("ChallengeId", l(ch, "Id"), "Label1", s(ch, "Name"),
                "Goal", o("Banner", s(ch, "Banner"), "Label1", s(ch, "Name"), "Label2", s(ch, "StartDate") + " to " + s(ch, "EndDate"),
                        "Label3", s(ch, "Description"), "Label4", in.size() + (in.size() == 1 ? " participant" : " participants")),
                "Charities", o("Label1", "Charities", "Data", charities), "Donations", o("Label1", sub(money(raised(ch)), "Raised"),
                        "Label2", sub(String.valueOf(in.size()), "Participants")),
                "UserMessage", o("Label", "Messages", "Messages", ch.get("Messages")), "Participants", o("Label", "Participants", "Data", people),
                "Achievements", o("Label", "Achievements", "Data", a(), "Label1", sub(String.valueOf(in.stream().mapToInt(GoalRoutes::achievements).sum()), "Goals achieved")),
                "Gallery", o("Label", "Gallery", "Images", ch.get("Gallery")),
                "Buttons", o("Button1", o("Label", "View more", "Action", 1, "Id", 1, "IsAnimateEnabled", 0),
                        "Button2", button2),
                "Game", o("Name", s(ch, "Name"), "ChallengeId", l(ch, "Id"), "GameId", l(ch, "GameId"), "Definition", GoalRoutes.def(game).toString(),
                        "CanEdit", s(ch, "CanEdit"), "CanEditCharity", s(ch, "CanEditCharity"), "Route", "ChallengeDetails",
                        "DynamicLink", s(ch, "DynamicLink"), "ChallengeStartDt", epoch(s(ch, "StartDate")), "ChallengeEndDt", epoch(s(ch, "EndDate")),
                        "IsTeamChallenge", s(ch, "IsTeamChallenge"), "IsTeamGoalAverage", s(ch, "IsTeamGoalAverage"),
                        "CanEditFrequency", s(ch, "CanEditFrequency"), "AlreadyJoined", mine != null ? "1" : "0",
                        "PersonGameId", mine == null ? null : l(mine, "Id"), "AutoRedirectLogActivity", 0,
                        "AchieveByOneActivity", o("IsHidden", 1, "Label", "Achieve with one activity"), "GameMessage", s(GoalRoutes.def(game), "Goal")));
    }

    static Object challengesList(Req r) {
        JsonArray active = new JsonArray(), forYou = new JsonArray(), notes = new JsonArray();
        for (JsonObject ch : challenges.values()) {
            JsonObject mine = myGoal(ch, r.user);
            if (has(arr(ch, "ArchivedBy"), l(r.user, "Id"))) continue;
            if (mine == null) {
                if (!ended(ch)) forYou.add(card(ch, r.user));
                continue;
            }
            double pc = GoalRoutes.percent(mine, LocalDate.now());
            active.add(o("ChallengeId", l(ch, "Id"), "TeamUserId", l(mine, "TeamUserId"), "AllowRewardData", 1,
                    "Goal", o("Banner", s(ch, "Banner"), "BannerLabel", ended(ch) ? "Ended" : "Active", "Label1", s(ch, "Name"),
                            "Label2", s(ch, "StartDate") + " to " + s(ch, "EndDate"),
                            "Label3", GoalRoutes.progressText(mine, GoalRoutes.target(mine), LocalDate.now()) + " " + GoalRoutes.periodText(mine),
                            "Label4", "Rank " + rankOf(ch, mine) + " of " + goalsIn(ch).size(),
                            "Data", a(o("Label1", "Progress", "Label2", Math.round(pc) + "%", "Prority", "1"),
                                    o("Label1", "Raised", "Label2", money(DonationRoutes.total(mine, -1)), "Prority", "2"))),
                    "Buttons", o("Button1", o("Label", "Chat", "ChatSettings", chat(ch, l(mine, "TeamUserId")), "UserChatSettings", userChat(r.user)),
                            "Button2", o("Label", "Leaderboard", "RedirectTo", "Leaderboard"))));
        }
        for (JsonObject n : DashboardRoutes.mine(r.user)) {
            if (l(n, "ChallengeId") == 0 || b(n, "Read")) continue;
            JsonObject from = user(l(n, "FromUserId"));
            notes.add(o("Icon", from == null ? null : s(from, "Photo"), "Label", s(n, "Title"), "Label1", s(n, "Message"),
                    "Label2", s(n, "CreatedAt"), "UserNotificationId", l(n, "Id"), "IsHighlighted", 1, "NotificationId", i(n, "Type"),
                    "Button", o("Label", "View", "RedirectTo", "Leaderboard", "PersonGameId", l(n, "PersonGameId"), "TeamUserId", l(n, "TeamUserId"),
                            "NotifcationBy", l(n, "FromUserId"), "IsHighlighted", 1)));
        }
        return o("Label", "Challenges", "ActiveChallenges", o("Label", "Your challenges", "Challenges", active),
                "ChallengesForYou", o("Label", "Challenges for you", "Challenges", forYou), "Notifications", notes);
    }

    /** The chat group of a challenge (of the participant's team in a team challenge), on the BeldeTro chat service; on while the
     *  challenge's chat (and the team's) is. */
    static JsonObject chat(JsonObject ch, long teamUserId) {
        boolean team = "1".equals(s(ch, "IsTeamChallenge")) && teamUserId > 0;
        String name = team ? s(TeamRoutes.byTeamUser(teamUserId), "Name") + " in " + s(ch, "Name") : s(ch, "Name");
        boolean on = "1".equals(s(ch, "IsChatEnabled")) && (!team || "1".equals(s(TeamRoutes.byTeamUser(teamUserId), "IsChatEnabled")));
        return o("ChatServiceProvider", "BeldeTro", "IsChatEnabled", on ? "1" : "0", "IsChatGroupExist", "1", "ChatGroupName", name,
                "Guid", "challenge-" + l(ch, "Id") + (team ? "-team-" + teamUserId : ""), "ChatGroupIcon", s(ch, "Banner"),
                "ChatGroupDescription", s(ch, "Description"));
    }

    static JsonObject userChat(JsonObject u) {
        return o("IsChatEnabled", "1", "IsChatGroupJoined", "0", "UserChatId", "user-" + l(u, "Id"));
    }

    /** By ChallengeId, or by the dynamic link id / URL the app received. */
    static Object getChallenge(Req r) {
        JsonObject ch = challenges.get(r.l("ChallengeId"));
        String link = r.s("DynamicLinkId", "") + " " + r.s("DynamicLink", "");
        // the link id the app read off the challenge comes first; a stored link may be another challenge's
        if (ch == null) for (JsonObject x : challenges.values()) if (r.s("DynamicLinkId", "").equals(s(x, "DynamicLinkId"))) ch = x;
        if (ch == null) for (JsonObject x : challenges.values()) {
            String id = s(x, "DynamicLinkId");
            if (link.matches(".*(^|[^A-Za-z0-9])" + id + "($|[^A-Za-z0-9]).*") || r.s("DynamicLinkId", "").equals(s(x, "Id"))) ch = x;
        }
        if (ch == null) throw new Fail(422, "This challenge does not exist or the link has expired.");
        return o("ChallengeDetails", card(ch, r.user), "Label", s(ch, "Name"), "Notifications", a());
    }

    static Object search(Req r, String term) {
        JsonArray list = new JsonArray();
        for (JsonObject ch : challenges.values())
            if (!ended(ch) && (matches(s(ch, "Name"), term) || matches(s(ch, "Description"), term))) list.add(card(ch, r.user));
        return o("Label", "Challenges", "Challenges", list, "ChallengesForYou", o("Label", "Challenges", "Challenges", list));
    }

    static List<JsonObject> ranked(JsonObject ch) {
        List<JsonObject> rows = goalsIn(ch);
        LocalDate today = LocalDate.now();
        rows.sort((x, y) -> {
            int c = Integer.compare(GoalRoutes.achievements(y), GoalRoutes.achievements(x));
            return c != 0 ? c : Double.compare(GoalRoutes.percent(y, today), GoalRoutes.percent(x, today));
        });
        return rows;
    }

    static int rankOf(JsonObject ch, JsonObject g) { return ranked(ch).indexOf(g) + 1; }

    static JsonObject socialCounts(JsonObject g) {
        long cheers = notes.values().stream().filter(n -> l(n, "PersonGameId") == l(g, "Id") && i(n, "Type") == DashboardRoutes.CHEER).count();
        long nudges = notes.values().stream().filter(n -> l(n, "PersonGameId") == l(g, "Id") && i(n, "Type") == DashboardRoutes.NUDGE).count();
        // Label2 counts what a row's first social button sends (SocialType 1), Label3 its second (2), as ParticipantsAdapter counts them
        return o("Label", "Cheers", "Label1", o("Icon", Seed.CDN + "icons/badge.png", "SubLabel1", String.valueOf(GoalRoutes.achievements(g)), "SubLabel2", "Achieved"),
                "Label2", o("Icon", Seed.CDN + "icons/cheer.png", "SubLabel1", String.valueOf(cheers), "SubLabel2", "Cheers"),
                "Label3", o("Icon", Seed.CDN + "icons/nudge.png", "SubLabel1", String.valueOf(nudges), "SubLabel2", "Nudges"));
    }

    /** One person in a leaderboard (LeaderBoardModel.ChallengeParticipants). */
    static JsonObject participantRow(JsonObject g, JsonObject viewer, int rank) {
        JsonObject u = user(l(g, "UserId"));
        double pc = GoalRoutes.percent(g, LocalDate.now());
        boolean me = l(u, "Id") == l(viewer, "Id");
        return o("UserId", l(u, "Id"), "Label1", rank, "Rank", rank, "Label2", name(u), "IsHideProgress", 0, "UserPhoto", s(u, "Photo"),
                "Photo", s(u, "Photo"), "ProgressPercentage", String.valueOf(Math.round(pc)), "MyRecord", me ? 1 : 0, "PersonGameId", l(g, "Id"),
                "Label3", GoalRoutes.progressText(g, GoalRoutes.target(g), LocalDate.now()), "Label4", money(DonationRoutes.total(g, -1)) + " raised",
                "Label5", GoalRoutes.achievements(g) + " achieved", "Donations", o("Label1", sub(money(DonationRoutes.total(g, -1)), "Raised"),
                        "Label2", sub(money(d(g, "RewardAmount")), "Pledged")), "SocialData", socialCounts(g),
                "SocialActivity", me ? null : o("Buttons", o("Button1", o("Icon", Seed.CDN + "icons/cheer.png", "Action", 1, "Id", 1),
                        "Button2", o("Icon", Seed.CDN + "icons/nudge.png", "Action", 2, "Id", 2))),
                "HasTeamAccess", 1, "IsHideRank", 0, "GameId", l(g, "GameId"),
                "ChallengeStats", a(o("Label1", "Progress", "Label2", Math.round(pc) + "%"), o("Label1", "Achieved", "Label2", String.valueOf(GoalRoutes.achievements(g)))));
    }

    /** Teams of a team challenge, ranked by their members' average progress. */
    static List<Map.Entry<Long, List<JsonObject>>> teamsIn(JsonObject ch) {
        Map<Long, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject g : goalsIn(ch)) if (l(g, "TeamUserId") > 0) by.computeIfAbsent(l(g, "TeamUserId"), k -> new ArrayList<>()).add(g);
        List<Map.Entry<Long, List<JsonObject>>> out = new ArrayList<>(by.entrySet());
        out.sort((x, y) -> Double.compare(avg(y.getValue()), avg(x.getValue())));
        return out;
    }

    static double avg(List<JsonObject> gs) {
        double sum = 0;
        for (JsonObject g : gs) sum += GoalRoutes.percent(g, LocalDate.now());
        return gs.isEmpty() ? 0 : sum / gs.size();
    }

    static JsonObject teamRow(long teamUserId, List<JsonObject> members, JsonObject viewer, int rank) {
        JsonObject t = TeamRoutes.byTeamUser(teamUserId);
        double raised = 0;
        JsonObject mine = null;
        for (JsonObject g : members) { raised += DonationRoutes.total(g, -1); if (l(g, "UserId") == l(viewer, "Id")) mine = g; }
        JsonObject g0 = mine != null ? mine : members.get(0);
        return o("UserId", teamUserId, "Label1", rank, "Rank", rank, "Label2", s(t, "Name"), "IsHideProgress", 0, "UserPhoto", s(t, "Photo"), "Photo", s(t, "Photo"),
                "ProgressPercentage", String.valueOf(Math.round(avg(members))), "MyRecord", mine != null ? 1 : 0, "PersonGameId", l(g0, "Id"),
                "Label3", members.size() + (members.size() == 1 ? " member" : " members"), "Label4", money(raised) + " raised",
                "Donations", o("Label1", sub(money(raised), "Raised")), "HasTeamAccess", 1, "IsHideRank", 0, "GameId", l(g0, "GameId"),
                "ChallengeStats", a(o("Label1", "Average progress", "Label2", Math.round(avg(members)) + "%")));
    }

    static JsonArray leaderRows(JsonObject ch, JsonObject viewer, String term, long offset, long limit) {
        JsonArray out = new JsonArray();
        if ("1".equals(s(ch, "IsTeamChallenge"))) {
            List<Map.Entry<Long, List<JsonObject>>> ts = teamsIn(ch);
            for (int k = 0; k < ts.size(); k++)
                if (matches(s(TeamRoutes.byTeamUser(ts.get(k).getKey()), "Name"), term)) out.add(teamRow(ts.get(k).getKey(), ts.get(k).getValue(), viewer, k + 1));
        } else {
            List<JsonObject> rows = ranked(ch);
            for (int k = 0; k < rows.size(); k++)
                if (matches(name(user(l(rows.get(k), "UserId"))), term)) out.add(participantRow(rows.get(k), viewer, k + 1));
        }
        List<JsonElement> list = new ArrayList<>();
        out.forEach(list::add);
        JsonArray pageOut = new JsonArray();
        for (JsonElement e : page(list, offset, limit)) pageOut.add(e);
        return pageOut;
    }

    /** The viewer's own line and the rest (LeaderBoard.Challenge). */
    static JsonObject board(JsonObject ch, JsonObject viewer, JsonObject mine, JsonArray rows, JsonArray teamRows, long teamUserId) {
        JsonArray sub = new JsonArray();
        if (mine != null) for (JsonElement e : GoalRoutes.detailData(mine, viewer, LocalDate.now()).getAsJsonObject("Tab1").getAsJsonObject("Goal").getAsJsonArray("Goals")) {
            JsonObject x = e.getAsJsonObject();
            sub.add(o("Label1", x.get("Label"), "Label2", x.get("Label1"), "Label3", x.get("Label2"), "Status", x.get("Status")));
        }
        return o("PersonGameId", mine == null ? null : l(mine, "Id"), "UserId", l(viewer, "Id"), "Rank", mine == null ? null : rankOf(ch, mine),
                "TeamUserId", teamUserId == 0 ? null : teamUserId, "Label1", s(ch, "Name"), "Photo", s(viewer, "Photo"),
                "NoParticipantsMessage", "No one has joined yet. Be the first!",
                "Label2", mine == null ? "You have not joined yet" : "Rank " + rankOf(ch, mine) + " of " + goalsIn(ch).size(),
                "Label3", money(raised(ch)) + " raised", "TopBar", a(o("Label1", String.valueOf(goalsIn(ch).size()), "Label2", "Participants"),
                        o("Label1", money(raised(ch)), "Label2", "Raised")), "Goals", sub, "Donations", mine == null ? null : o("Label", "Donations",
                        "Label1", sub(money(DonationRoutes.total(mine, -1)), "Raised")), "SocialData", mine == null ? null : socialCounts(mine),
                "Buttons", o("Button1", o("Label", "Invite friends", "RedirectTo", "InviteASponsor", "Action", 1, "Id", 1, "IsAnimateEnabled", 0)), "SearchLabel", "Search participants", "ChallengeId", l(ch, "Id"), "GameId", l(ch, "GameId"), "AllowRewardData", 1,
                "IsTeamChallenge", s(ch, "IsTeamChallenge"), "ChallengeParticipants", rows, "TeamParticipants", teamRows);
    }

    static Object leaderboard(Req r) {
        JsonObject ch = challenge(r.needId("ChallengeId"));
        JsonObject mine = myGoal(ch, r.user);
        JsonArray rows = leaderRows(ch, r.user, r.s("SearchTerm"), r.l("offset"), r.l("limit"));
        JsonObject board = board(ch, r.user, mine, rows, null, mine == null ? 0 : l(mine, "TeamUserId"));
        if (mine != null) { // a participant logs, and sees the details of, the goal the board names (PersonGameId)
            board.getAsJsonObject("Buttons").add("Button2", o("Label", "Log activity", "RedirectTo", "LogActivity", "Action", 2, "Id", 2, "IsAnimateEnabled", 0));
            board.getAsJsonObject("Buttons").add("Button3", o("Label", "View details", "RedirectTo", "GoalDetails", "Action", 3, "Id", 3, "IsAnimateEnabled", 0));
        }
        return o("Info", o("Title", s(ch, "Name"), "Description", s(ch, "Description")), "Challenge", board);
    }

    static List<JsonObject> teamGoals(JsonObject ch, long teamUserId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : ranked(ch)) if (l(g, "TeamUserId") == teamUserId) out.add(g);
        return out;
    }

    static JsonObject challengeOfGoal(long personGameId) {
        JsonObject g = goals.get(personGameId);
        if (g == null) throw new Fail(422, "This goal does not exist.");
        return challenge(l(g, "ChallengeId"));
    }

    static Object teamParticipants(Req r) {
        long tu = r.needId("TeamUserId");
        JsonObject t = TeamRoutes.byTeamUser(tu);
        JsonObject ch = challengeOfGoal(r.needId("PersonGameId"));
        List<JsonObject> members = teamGoals(ch, tu);
        JsonArray rows = new JsonArray();
        int k = 0;
        for (JsonObject g : members) {
            k++;
            if (matches(name(user(l(g, "UserId"))), r.s("SearchTerm"))) rows.add(participantRow(g, r.user, k));
        }
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        JsonArray paged = new JsonArray();
        for (JsonElement e : page(list, r.l("offset"), r.l("limit"))) paged.add(e);
        JsonObject team = board(ch, r.user, myGoal(ch, r.user), a(), paged, tu);
        team.addProperty("Label1", s(t, "Name"));
        team.addProperty("Photo", s(t, "Photo"));
        team.getAsJsonObject("Buttons").add("Button3", o("Label", "Chat", "Action", 3, "Id", 3));
        team.add("ChatSettings", chat(ch, tu));
        team.add("UserChatSettings", userChat(r.user));
        return o("Info", o("Title", s(t, "Name"), "Description", s(ch, "Name")), "Team", team);
    }

    static Object participantDetails(Req r) {
        JsonObject g = goals.get(r.needId("PersonGameId"));
        if (g == null || b(g, "IsDeleted")) throw new Fail(422, "This participant has left the challenge.");
        JsonObject u = user(l(g, "UserId"));
        JsonObject ch = challenges.get(l(g, "ChallengeId"));
        boolean me = l(u, "Id") == l(r.user, "Id");
        JsonArray gs = new JsonArray(), data = new JsonArray();
        for (JsonObject p : GoalRoutes.targets(g)) {
            double pc = GoalRoutes.percent(g, p, LocalDate.now());
            gs.add(o("Label1", s(p, "Name"), "Label2", GoalRoutes.progressText(g, p, LocalDate.now()), "Label3", GoalRoutes.periodText(g),
                    "Status", pc >= 100 ? 1 : 0, "Progress", Math.round(pc)));
        }
        data.add(o("Label1", "Goals achieved", "Label2", String.valueOf(GoalRoutes.achievements(g))));
        data.add(o("Label1", "Sponsors", "Label2", String.valueOf(GoalRoutes.sponsorsOf(g).size())));
        return o("Info", o("Title", name(u), "Description", ch == null ? s(g, "Title") : s(ch, "Name")),
                "UserDetails", o("UserId", l(u, "Id"), "PersonGameId", l(g, "Id"), "ChallengeId", l(g, "ChallengeId"), "Label1", name(u),
                        "Photo", s(u, "Photo"), "Label2", ch == null ? null : "Rank " + rankOf(ch, g), "Label3", s(g, "Title"),
                        "SocialData", socialCounts(g), "Goals", gs, "GoalsData", data,
                        "Donations", o("Label", "Donations", "Label1", sub(money(DonationRoutes.total(g, -1)), "Raised")),
                        "Buttons", me ? null : o("Button1", o("Label", "Cheer", "Action", 1, "Id", 1), "Button2", o("Label", "Nudge", "Action", 2, "Id", 2))));
    }

    static Object teamDetails(Req r) {
        long tu = r.needId("TeamUserId");
        JsonObject t = TeamRoutes.byTeamUser(tu);
        JsonObject ch = r.l("ChallengeId") > 0 ? challenge(r.l("ChallengeId")) : challengeOfGoal(r.needId("PersonGameId"));
        List<JsonObject> members = teamGoals(ch, tu);
        JsonArray rows = new JsonArray();
        int k = (int) r.l("Offset");
        for (JsonObject g : page(members, r.l("Offset"), r.l("Limit"))) rows.add(participantRow(g, r.user, ++k));
        double raised = 0;
        for (JsonObject g : members) raised += DonationRoutes.total(g, -1);
        int rank = 0;
        List<Map.Entry<Long, List<JsonObject>>> ts = teamsIn(ch);
        for (int x = 0; x < ts.size(); x++) if (ts.get(x).getKey() == tu) rank = x + 1;
        JsonObject donations = o("Label", "Donations", "Label1", sub(money(raised), "Raised by the team"));
        return o("Info", o("Title", s(t, "Name"), "Description", s(ch, "Name")),
                "TeamDetails", o("TeamUserId", tu, "PersonGameId", members.isEmpty() ? null : l(members.get(0), "Id"), "Label1", s(t, "Name"), "Photo", s(t, "Photo"),
                        "Label2", rank == 0 ? null : "Rank " + rank + " of " + ts.size(), "Label3", members.size() + " members",
                        "Tab1", o("Label", "Overview", "Label1", Math.round(avg(members)) + "% average progress",
                                "Goals", a(o("Label1", "Average progress", "Label2", Math.round(avg(members)) + "%", "Status", avg(members) >= 100 ? 1 : 0, "Progress", Math.round(avg(members)))),
                                "GoalsData", a(o("Label1", "Members", "Label2", String.valueOf(members.size()))), "Donations", donations),
                        "Tab2", o("Label", "Members", "Participants", rows)));
    }
}
