// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;

import static stubserver.Db.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.on;

/**
 * Teams: lists, create/update, details, members and admins, join/request/leave, invitations.
 * A team has a TeamId and a TeamUserId (the id its team goals are set under).
 */
final class TeamRoutes {
    private TeamRoutes() {}

    static void register() {
        on("v2.1/getuserteams", r -> teamList(r, t -> has(arr(t, "Members"), l(r.user, "Id")), null));
        on("openteams", r -> teamList(r, t -> "1".equals(s(t, "IsOpen")) && "1".equals(s(t, "IsTeamPublic")), null));
        on("v2.1/getopenteamlist", r -> teamList(r, t -> "1".equals(s(t, "IsTeamPublic")) && !has(arr(t, "Members"), l(r.user, "Id")), r.s("SearchTerm")));
        on("searchteam", r -> teamList(r, t -> "1".equals(s(t, "IsTeamPublic")) || has(arr(t, "Members"), l(r.user, "Id")), r.s("SearchTerm", "")));
        on("v2.1/createteam", TeamRoutes::create);
        on("v2.1/updateteam", TeamRoutes::update);
        on("v2.1/getteamdetails", r -> reply(team(r), r.user, null));
        on("v2.1/teammemberdetails", TeamRoutes::memberDetails);
        on("teammemberdetails", TeamRoutes::memberDetails);
        on("v2.1/jointeam", TeamRoutes::join);
        on("v2.1/requesttojoin", TeamRoutes::requestToJoin);
        on("addadmin", r -> admin(r, true));
        on("removeadmin", r -> admin(r, false));
        on("v2.1/removeteammember", TeamRoutes::removeMember);
        on("removeteammember", TeamRoutes::removeMember);
        on("leaveteam", r -> {
            JsonObject t = team(r);
            long uid = l(r.user, "Id");
            if (!has(arr(t, "Members"), uid)) throw new Fail(422, "You are not a member of this team.");
            if (l(t, "OwnerId") == uid) throw new Fail(422, "The owner cannot leave the team. Delete the team instead.");
            remove(arr(t, "Members"), uid);
            remove(arr(t, "Admins"), uid);
            return withTeam(o("message", "You have left " + s(t, "Name") + "."), t, r.user);
        });
        on("deleteteam", r -> {
            JsonObject t = team(r);
            if (l(t, "OwnerId") != l(r.user, "Id")) throw new Fail(422, "Only the owner can delete this team.");
            t.addProperty("IsDeleted", 1);
            return o("message", s(t, "Name") + " has been deleted.", "TeamId", l(t, "Id"));
        });
        on("archiveteam", r -> {
            JsonObject t = team(r);
            if (!has(arr(t, "Admins"), l(r.user, "Id"))) throw new Fail(422, "Only team admins can archive this team.");
            t.addProperty("IsArchived", 1);
            return o("message", s(t, "Name") + " has been archived.", "TeamId", l(t, "Id"));
        });
        on("v2.1/teaminvitationemailstatus", r -> DonationRoutes.inviteStatus(r, null, team(r)));
        on("v2.1/acceptteaminvitation", TeamRoutes::acceptInvitation);
        on("declineteaminvitation", r -> {
            JsonObject inv = invitation(r);
            inv.addProperty("Status", "Declined");
            return o("message", "Invitation declined.", "InvitationId", l(inv, "InvitationId"));
        });
        on("getinvitation", r -> {
            JsonObject inv = invitation(r);
            JsonObject t = teams.get(l(inv, "TeamId"));
            if (t == null) throw new Fail(422, "This team no longer exists.");
            return o("InvitationId", s(inv, "InvitationId"), "TeamDetails", teamDetail(t, r.user), "Name", name(user(l(inv, "FromUserId"))),
                    "InvitationMessage", s(inv, "Message") == null || s(inv, "Message").isEmpty() ? name(user(l(inv, "FromUserId"))) + " invited you to join " + s(t, "Name") + "." : s(inv, "Message"));
        });
    }

    static JsonObject newTeam(long ownerId, String name, String description, boolean isPublic, boolean open) {
        long id = nextId(), teamUser = nextId();
        JsonObject t = o("Id", id, "TeamUserId", teamUser, "Name", name, "Description", description == null ? "" : description,
                "Photo", Seed.CDN + "teams/default.png", "IsTeamPublic", isPublic ? "1" : "0", "IsOpen", open ? "1" : "0", "OwnerId", ownerId,
                "Admins", a(ownerId), "Members", a(ownerId), "Requests", a(), "IsArchived", 0, "IsDeleted", 0, "IsCorporateTeam", "0", "CreatedAt", stamp(),
                "IsChatEnabled", "1");
        teams.put(id, t);
        return t;
    }

    interface Filter { boolean ok(JsonObject t); }

    static boolean live(JsonObject t) { return !b(t, "IsDeleted"); }

    /** A team named by TeamId or TeamUserId in the request. */
    static JsonObject team(Req r) {
        JsonObject t = teams.get(r.l("TeamId"));
        if (t == null && r.l("TeamUserId") > 0) t = byTeamUserOrNull(r.l("TeamUserId"));
        if (t == null && r.l("TeamId") > 0) t = byTeamUserOrNull(r.l("TeamId"));
        if (t == null || !live(t)) throw new Fail(422, "This team does not exist.");
        return t;
    }

    static JsonObject byTeamUserOrNull(long teamUserId) { for (JsonObject t : teams.values()) if (l(t, "TeamUserId") == teamUserId) return t; return null; }

    static JsonObject byTeamUser(long teamUserId) {
        JsonObject t = byTeamUserOrNull(teamUserId);
        if (t == null) throw new Fail(422, "This team does not exist.");
        return t;
    }

    static boolean admin(JsonObject t, JsonObject u) { return has(arr(t, "Admins"), l(u, "Id")); }

    static List<JsonObject> teamGoals(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goals.values()) if (l(g, "TeamUserId") == l(t, "TeamUserId") && !b(g, "IsDeleted")) out.add(g);
        return out;
    }

    static JsonObject memberRow(JsonObject t, long uid, boolean pending) {
        JsonObject u = user(uid);
        double donated = 0, pledged = 0;
        for (JsonObject g : teamGoals(t)) if (l(g, "UserId") == uid) { donated += DonationRoutes.total(g, uid); pledged += d(g, "RewardAmount"); }
        return o("UserId", uid, "Name", name(u), "FirstName", s(u, "FirstName"), "Label1", name(u),
                "Label2", pending ? "Asked to join" : l(t, "OwnerId") == uid ? "Owner" : has(arr(t, "Admins"), uid) ? "Admin" : "Member",
                "Photo", s(u, "Photo"), "CreatedAt", s(t, "CreatedAt"), "IsOwner", l(t, "OwnerId") == uid ? "1" : "0",
                "IsAdmin", has(arr(t, "Admins"), uid) ? "1" : "0", "IsMemberPublic", s(u, "Public"), "Pending", pending ? "1" : "0",
                "Donation", money(donated), "Pledge", money(pledged));
    }

    /** One object that reads as TeamDetail (CommonData, DetailData), createTeam (ListData, DetailData) and Teams (ListData). */
    static JsonObject teamDetail(JsonObject t, JsonObject viewer) {
        long uid = l(viewer, "Id");
        boolean member = has(arr(t, "Members"), uid), isAdmin = admin(t, viewer), owner = l(t, "OwnerId") == uid;
        JsonArray members = new JsonArray();
        for (JsonElement m : arr(t, "Members")) members.add(memberRow(t, m.getAsLong(), false));
        if (isAdmin) for (JsonElement m : arr(t, "Requests")) members.add(memberRow(t, m.getAsLong(), true));
        double raised = 0, donated = 0;
        int achieved = 0;
        List<JsonObject> tg = teamGoals(t);
        for (JsonObject g : tg) { raised += DonationRoutes.total(g, -1); donated += DonationRoutes.total(g, l(g, "UserId")); achieved += GoalRoutes.achievements(g); }
        int n = arr(t, "Members").size();
        String count = n + (n == 1 ? " member" : " members");
        JsonArray buttons = new JsonArray();
        // the team screen acts on these labels (TeamDetailsFragment.onButtonClick)
        if (!member) buttons.add(o("Label", "1".equals(s(t, "IsOpen")) ? "Join Team" : "Request to Join", "Action", "1".equals(s(t, "IsOpen")) ? "JoinTeam" : "RequestToJoin"));
        if (member && !owner) buttons.add(o("Label", "Leave Team", "Action", "LeaveTeam"));
        if (isAdmin) buttons.add(o("Label", "Archive Team", "Action", "ArchiveTeam"));
        if (owner) buttons.add(o("Label", "Delete Team", "Action", "DeleteTeam"));
        JsonObject common = o("Name", s(t, "Name"), "Description", s(t, "Description"), "IsAdmin", isAdmin ? "1" : "0", "IsOwner", owner ? "1" : "0",
                "IsOpen", s(t, "IsOpen"), "IsMember", member ? "1" : "0", "Photo", s(t, "Photo"), "IsCorporateTeam", s(t, "IsCorporateTeam"),
                "Subtitle1", count, "Subtitle2", money(raised) + " raised", "Subtitle3", tg.size() + " goals", "IsTeamPublic", s(t, "IsTeamPublic"),
                "CanDelete", owner ? "1" : "0");
        JsonObject detail = o("Label1", s(t, "Name"), "Label2", count, "Label3", s(t, "Description"), "Info", o("Title", s(t, "Name"), "Description", s(t, "Description")),
                "Achieved", String.valueOf(achieved), "AmountRaised", money(raised), "AmountDonated", money(donated),
                "TotalGoals", String.valueOf(tg.size()), "TeamMembers", members, "IsOpen", s(t, "IsOpen"), "IsTeamPublic", s(t, "IsTeamPublic"),
                "CanEdit", isAdmin ? "1" : "0", "CanDelete", owner ? "1" : "0", "IsAdmin", isAdmin ? "1" : "0", "IsOwner", owner ? "1" : "0",
                "IsMember", member ? "1" : "0", "Photo", s(t, "Photo"),
                "Goals", o("Icon", Seed.CDN + "icons/goal.png", "Label1", tg.isEmpty() ? "No team goals yet" : tg.size() + " team goals",
                        "Button", myGoal(t, viewer) == null ? o("Label", "Set a team goal", "RedirectTo", "NewUser-AddGoal") : o("Label", "See your team goal", "RedirectTo", "GoalDetails")),
                "Donations", o("Label", "Donations", "Label1", sub(money(raised), "Raised"), "Label2", sub(money(donated), "Donated by members"),
                        "Button", o("Label", "See donations")), "Buttons", buttons);
        JsonObject list = o("Photo", s(t, "Photo"), "Label1", s(t, "Name"), "Label2", n, "Label3", n == 1 ? "member" : "members",
                "Label4", s(t, "Description"), "IsAdmin", isAdmin ? "1" : "0", "IsOwner", owner ? "1" : "0",
                "IsPrivateTeam", "1".equals(s(t, "IsTeamPublic")) ? 0 : 1,
                "Button", o("Label", member ? "View" : "1".equals(s(t, "IsOpen")) ? "Join" : "Ask to join", "Action", member ? "TeamDetails" : "JoinTeam"));
        return o("TeamId", l(t, "Id"), "TeamUserId", l(t, "TeamUserId"), "AdminUserId", l(t, "OwnerId"),
                "CommonData", common, "DetailData", detail, "ListData", list, "Info", o("Title", s(t, "Name"), "Description", s(t, "Description")));
    }

    /** The viewer's own goal in this team (the PersonGameId the team screen routes with), or null. */
    static JsonObject myGoal(JsonObject t, JsonObject viewer) {
        for (JsonObject g : teamGoals(t)) if (l(g, "UserId") == l(viewer, "Id")) return g;
        return null;
    }

    static JsonObject withTeam(JsonObject out, JsonObject t, JsonObject viewer) { out.add("Team", teamDetail(t, viewer)); return out; }

    /** The reply the team screens read (TeamDetailsResponse / CreateTeamResponse / JoinTeamResponse). */
    static JsonObject reply(JsonObject t, JsonObject viewer, String message) {
        long uid = l(viewer, "Id");
        boolean hasSource = personSources.values().stream().anyMatch(p -> l(p, "UserId") == uid && !b(p, "IsDeleted"));
        JsonObject mine = myGoal(t, viewer);
        JsonObject out = o("message", message, "RedirectTo", "TeamDetail", "ChallengeId", mine == null || l(mine, "ChallengeId") == 0 ? null : l(mine, "ChallengeId"),
                "PersonGameId", mine == null ? null : l(mine, "Id"), "SelectDevice", hasSource ? 0 : 1, "IsDataSourceExisted", hasSource ? 1 : 0,
                "Info", o("Title", s(t, "Name"), "Description", s(t, "Description")));
        return withTeam(out, t, viewer);
    }

    static Object teamList(Req r, Filter f, String term) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : teams.values())
            if (live(t) && !b(t, "IsArchived") && f.ok(t) && (matches(s(t, "Name"), term) || matches(s(t, "Description"), term))) list.add(t);
        JsonArray out = new JsonArray();
        for (JsonObject t : page(list, r.l("Offset"), r.l("Limit"))) out.add(teamDetail(t, r.user));
        return o("Teams", out, "Info", o("Title", "Teams", "Description", "Reach goals together with friends, family or colleagues."), "Total", list.size());
    }

    static String photo(Req r) {
        byte[] img = r.files.get("Photo");
        if (img == null || img.length == 0) return null;
        long id = nextId();
        files.put(id, img);
        return StubServer.base() + "files/" + id + ".png";
    }

    static String yes(Req r, String key) { String v = r.s(key, "0").trim(); return "1".equals(v) || "true".equalsIgnoreCase(v) ? "1" : "0"; }

    static Object create(Req r) {
        String name = r.need("Team");
        for (JsonObject t : teams.values())
            if (live(t) && s(t, "Name").equalsIgnoreCase(name)) throw new Fail(422, "A team named " + name + " already exists.", o("errors", o("Team", a("The team name has already been taken."))));
        JsonObject t = newTeam(l(r.user, "Id"), name, r.s("Description", ""), "1".equals(yes(r, "TeamPublic")), "1".equals(yes(r, "OpenToJoin")));
        String p = photo(r);
        if (p != null) t.addProperty("Photo", p);
        return reply(t, r.user, s(t, "Name") + " has been created.");
    }

    static Object update(Req r) {
        JsonObject t = team(r);
        if (!admin(t, r.user)) throw new Fail(422, "Only team admins can edit this team.");
        String name = r.need("Team");
        for (JsonObject x : teams.values())
            if (x != t && live(x) && s(x, "Name").equalsIgnoreCase(name)) throw new Fail(422, "A team named " + name + " already exists.");
        t.addProperty("Name", name);
        if (r.s("Description") != null) t.addProperty("Description", r.s("Description"));
        if (r.s("TeamPublic") != null) t.addProperty("IsTeamPublic", yes(r, "TeamPublic"));
        if (r.s("OpenToJoin") != null) t.addProperty("IsOpen", yes(r, "OpenToJoin"));
        String p = photo(r);
        if (p != null) t.addProperty("Photo", p);
        return reply(t, r.user, s(t, "Name") + " has been updated.");
    }

    static Object memberDetails(Req r) {
        JsonObject t = team(r);
        JsonObject out = o("TeamAdminDetails", o("IsAdmin", admin(t, r.user) ? "1" : "0", "IsOwner", l(t, "OwnerId") == l(r.user, "Id") ? "1" : "0"),
                "TeamMembers", teamDetail(t, r.user).getAsJsonObject("DetailData").get("TeamMembers"));
        long uid = r.l("UserId");
        if (uid <= 0) return out;
        if (!has(arr(t, "Members"), uid)) throw new Fail(422, "This person is not a member of " + s(t, "Name") + ".");
        JsonObject u = user(uid);
        JsonArray chs = new JsonArray();
        double raised = 0;
        for (JsonObject g : teamGoals(t)) {
            if (l(g, "UserId") != uid) continue;
            raised += DonationRoutes.total(g, -1);
            JsonObject goal = GoalRoutes.detailData(g, r.user, LocalDate.now()).getAsJsonObject("Tab1").getAsJsonObject("Goal");
            chs.add(o("Label", s(g, "Title"), "PersonGameId", l(g, "Id"), "Icon", goal.get("GoalIcon"), "GameId", l(g, "GameId"),
                    "Goals", o("GoalId", l(g, "GameId"), "Label", s(g, "Title"), "Label1", goal.get("Label2"), "Label2", goal.get("Label3"),
                            "Goal", o("Label1", goal.get("Label2"), "Label2", goal.get("Label3"), "GoalIcon", goal.get("GoalIcon"),
                                    "TodayGoalProgress", goal.get("TodayGoalProgress"), "TodayUserProgress", goal.get("TodayUserProgress"), "Goals", goal.get("Goals"))),
                    "Buttons", o("Button1", o("Label", "Cheer", "Action", 1, "Id", 1))));
        }
        JsonObject donations = o("Label", "Donations", "Label1", sub(money(raised), "Raised"));
        out.add("Info", o("Title", name(u), "Description", s(t, "Name")));
        out.add("UserDetails", o("UserId", uid, "Label1", name(u), "Photo", s(u, "Photo"), "Label2", memberRow(t, uid, false).get("Label2"),
                "Label3", "Member of " + s(t, "Name"), "Donations", donations));
        out.add("Donations", donations);
        out.add("SocialData", null);
        out.add("Challenges", chs);
        JsonArray buttons = new JsonArray();
        if (admin(t, r.user) && l(t, "OwnerId") != uid && uid != l(r.user, "Id")) {
            // the member screen acts on these actions (TeamMemberDetailFragment)
            buttons.add(o("Label", has(arr(t, "Admins"), uid) ? "Remove admin" : "Make admin", "Action", has(arr(t, "Admins"), uid) ? "removeadmin" : "addadmin"));
            buttons.add(o("Label", "Remove from team", "Action", "removeteammember"));
        }
        out.add("Buttons", buttons);
        return out;
    }

    static void addMember(JsonObject t, JsonObject u) {
        addOnce(arr(t, "Members"), l(u, "Id"));
        remove(arr(t, "Requests"), l(u, "Id"));
        for (JsonElement a : arr(t, "Admins"))
            if (a.getAsLong() != l(u, "Id")) DashboardRoutes.notify(user(a.getAsLong()), DashboardRoutes.TEAM, "New team member", name(u) + " joined " + s(t, "Name") + ".", 0);
    }

    static Object join(Req r) {
        JsonObject t = team(r);
        if (has(arr(t, "Members"), l(r.user, "Id"))) throw new Fail(422, "You are already a member of " + s(t, "Name") + ".");
        if (!"1".equals(s(t, "IsOpen"))) throw new Fail(422, s(t, "Name") + " is not open to join. Ask an admin to let you in.");
        addMember(t, r.user);
        return reply(t, r.user, "You have joined " + s(t, "Name") + ".");
    }

    static Object requestToJoin(Req r) {
        JsonObject t = team(r);
        long uid = l(r.user, "Id");
        if (has(arr(t, "Members"), uid)) throw new Fail(422, "You are already a member of " + s(t, "Name") + ".");
        if (has(arr(t, "Requests"), uid)) throw new Fail(422, "You have already asked to join " + s(t, "Name") + ".");
        arr(t, "Requests").add(uid);
        for (JsonElement a : arr(t, "Admins")) {
            JsonObject n = DashboardRoutes.notify(user(a.getAsLong()), DashboardRoutes.TEAM, "Request to join", name(r.user) + " asked to join " + s(t, "Name") + ".", 0);
            n.addProperty("FromUserId", uid);
        }
        return o("message", "Your request has been sent to the team admins.", "TeamId", l(t, "Id"));
    }

    /** Makes a member an admin, or takes admin away (never from the owner). Admins approve requests by making them members here too. */
    static Object admin(Req r, boolean make) {
        JsonObject t = team(r);
        if (!admin(t, r.user)) throw new Fail(422, "Only team admins can do this.");
        long m = r.needId("TeamMemberId");
        if (make && has(arr(t, "Requests"), m)) addMember(t, user(m));
        if (!has(arr(t, "Members"), m)) throw new Fail(422, "This person is not a member of the team.");
        if (!make && l(t, "OwnerId") == m) throw new Fail(422, "The owner is always an admin.");
        if (make) addOnce(arr(t, "Admins"), m); else remove(arr(t, "Admins"), m);
        return reply(t, r.user, name(user(m)) + (make ? " is now an admin." : " is no longer an admin."));
    }

    static Object removeMember(Req r) {
        JsonObject t = team(r);
        if (!admin(t, r.user)) throw new Fail(422, "Only team admins can remove members.");
        long m = r.needId("TeamMemberId");
        if (l(t, "OwnerId") == m) throw new Fail(422, "The owner cannot be removed.");
        boolean wasRequest = has(arr(t, "Requests"), m);
        if (!has(arr(t, "Members"), m) && !wasRequest) throw new Fail(422, "This person is not a member of the team.");
        remove(arr(t, "Members"), m);
        remove(arr(t, "Admins"), m);
        remove(arr(t, "Requests"), m);
        return reply(t, r.user, name(user(m)) + " has been removed from " + s(t, "Name") + ".");
    }

    static JsonObject invitation(Req r) {
        String id = r.s("InvitationId", "");
        for (JsonObject inv : invitations.values())
            if ("Team".equals(s(inv, "Kind")) && (id.equals(s(inv, "InvitationId")) || id.equals(s(inv, "Id")) || r.s("DynamicLink", "#").contains(s(inv, "Id")))) {
                if (!s(r.user, "Email").equals(s(inv, "Email"))) throw new Fail(422, "This invitation was sent to another email address.");
                if (!"Pending".equals(s(inv, "Status"))) throw new Fail(422, "This invitation has already been answered.");
                return inv;
            }
        throw new Fail(422, "This invitation does not exist.");
    }

    static Object acceptInvitation(Req r) {
        JsonObject inv = invitation(r);
        JsonObject t = teams.get(l(inv, "TeamId"));
        if (t == null || !live(t)) throw new Fail(422, "This team no longer exists.");
        inv.addProperty("Status", "Accepted");
        addMember(t, r.user);
        JsonObject out = reply(t, r.user, "You have joined " + s(t, "Name") + ".");
        JsonObject team = out.getAsJsonObject("Team");
        team.add("Info", o("Title", s(t, "Name"), "Description", "Welcome to the team!"));
        return out;
    }
}
