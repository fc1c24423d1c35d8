// Stand-in for the app's own server (not available here): in memory, for tests and the start command.
package stubserver;

import com.google.gson.*;
import java.time.*;

import static stubserver.Db.*;

/**
 * The catalogue the server itself would hold: goal types, charities, challenges, marathons, data
 * sources, a few community members with goals and open teams, and the public feed.
 */
final class Seed {
    static final String CDN = "https://cdn.app.example/";

    private Seed() {}

    static void seed() {
        seedGames();
        seedOrgs();
        seedMarathons();
        seedSources();
        seedChallenges();
        seedCommunity();
        seedFeeds();
    }

    /** A goal parameter as the goal editor reads it. */
    static JsonObject param(int id, String name, String value, int min, int max, int interval, String metric) {
        return o("Id", id, "Name", name, "Value", value, "Min", String.valueOf(min), "Max", String.valueOf(max),
                "Interval", String.valueOf(interval), "IsHidden", 0, "Selected", 1, "Metric", metric);
    }

    static JsonObject goal(int id, String name, JsonObject... params) { return o("Id", id, "Name", name, "Selected", 1, "Parameter", a((Object[]) params)); }

    static void game(long id, String name, String goalText, String terms, String frequency, JsonObject... goalsOfGame) {
        JsonArray gs = a((Object[]) goalsOfGame);
        for (int i = 1; i < gs.size(); i++) gs.get(i).getAsJsonObject().addProperty("Selected", 0);
        String icon = CDN + "goals/" + name.toLowerCase().replace(' ', '_') + ".png";
        JsonObject def = o("Id", id, "Title", name, "Goal", goalText, "Icon", icon,
                "Info", o("Title", name, "Description", goalText + ". Friends sponsor you, and the money goes to the charity you choose."),
                "Goals", gs, "Reward", o("RewardType", "Donation", "RewardFrequency", frequency, "NumberofDays", "30", "RewardCurrency", "USD",
                        "RewardAmount", 0, "SplitEvenly", 0, "AchieveWithOneActivity", 0),
                "RewardFrequency", a(o("Frequency", "Daily", "DefaultNumberofDays", 30, "IsFrequencyHidden", 0, "Min", 1, "Max", 365),
                        o("Frequency", "Weekly", "DefaultNumberofDays", 28, "IsFrequencyHidden", 0, "Min", 7, "Max", 365),
                        o("Frequency", "OneTime", "DefaultNumberofDays", 90, "IsFrequencyHidden", 0, "Min", 1, "Max", 365)),
                "GoalDuration", o("StartGoal", o("Display", 1, "Required", 1, "Label1", "Start date", "Label2", "Today", "Date", today()),
                        "EndGoal", o("Display", 1, "Required", 0, "Label1", "End date", "Label2", "Optional")));
        if (id == 4) def.add("Marathon", o("Id", 0, "TypeId", 1));
        games.put(id, o("Id", id, "Name", name, "Goal", goalText, "Icon", icon, "SearchTerms", terms,
                "Route", "AddGoal", "Image", CDN + "goals/banner_" + id + ".png", "Definition", def));
    }

    static void seedGames() {
        game(1, "Step Up", "Walk 7,500 steps a day", "walk steps step up walking", "Daily",
                goal(1, "Daily steps", param(1, "Steps", "7500", 1000, 30000, 500, "steps")));
        game(2, "Sleep Better", "Sleep 8 hours a night", "sleep rest bed", "Daily", goal(2, "Hours of sleep", param(4, "Sleep", "8", 5, 12, 1, "hours")),
                goal(3, "Go to bed by", param(5, "Bedtime", "22:30", 0, 24, 1, "time")), goal(4, "Wake up by", param(6, "Wake time", "06:30", 0, 24, 1, "time")));
        game(3, "Heart Rate", "Bring your resting heart rate to 65", "heart rate pulse cardio", "Weekly",
                goal(5, "Resting heart rate", param(7, "Resting heart rate", "65", 40, 100, 1, "bpm")));
        game(4, "Race", "Train for your next race", "race marathon run 5k 10k", "OneTime",
                goal(6, "Race training", param(2, "Distance", "26.2", 1, 100, 1, "miles"), param(14, "Runs per week", "4", 1, 7, 1, "runs"),
                        param(3, "Active minutes", "45", 10, 240, 5, "minutes"), param(18, "Long run", "10", 1, 30, 1, "miles"),
                        param(19, "Rest days", "2", 0, 7, 1, "days"), param(20, "Cross training", "1", 0, 7, 1, "sessions"),
                        param(21, "Finish time", "240", 20, 480, 5, "minutes")));
        game(5, "Run Regularly", "Run 3 times a week", "run running jog", "Weekly",
                goal(7, "Distance", param(2, "Distance", "3", 1, 50, 1, "miles"), param(14, "Runs per week", "3", 1, 7, 1, "runs")),
                goal(8, "Duration", param(3, "Active minutes", "30", 10, 240, 5, "minutes"), param(14, "Runs per week", "3", 1, 7, 1, "runs")));
        game(6, "Invincible", "Work out 4 times a week", "workout gym exercise fitness", "Weekly",
                goal(9, "Workouts", param(17, "Workouts per week", "4", 1, 14, 1, "workouts")));
        game(7, "Blood Sugar", "Keep your blood sugar in range", "blood sugar glucose diabetes", "Daily",
                goal(10, "Blood sugar", param(12, "Before meal", "100", 60, 200, 1, "mg/dL"), param(13, "After meal", "140", 80, 250, 1, "mg/dL")));
        game(8, "Blood Pressure", "Keep your blood pressure in range", "blood pressure bp heart", "Daily",
                goal(11, "Blood pressure", param(10, "Systolic", "120", 80, 200, 1, "mmHg"), param(11, "Diastolic", "80", 40, 130, 1, "mmHg")));
        game(9, "Weight Loss", "Lose 10 lbs", "weight loss lose lbs diet", "OneTime",
                goal(12, "Lose weight", param(22, "Lose", "10", 1, 100, 1, "lbs"), param(23, "Current weight", "180", 80, 500, 1, "lbs"),
                        param(24, "By", "Weekly", 0, 0, 0, "frequency"), param(25, "Weigh-ins per week", "2", 1, 7, 1, "times"),
                        param(26, "Start weight", "180", 80, 500, 1, "lbs"), param(27, "Target weight", "170", 80, 500, 1, "lbs"),
                        param(28, "Lose", "0", 1, 50, 1, "%")));
        game(14, "Move More", "Be active 30 minutes a day", "active minutes move walk", "Daily",
                goal(13, "Active minutes", param(3, "Active minutes", "30", 10, 240, 5, "minutes")));
        game(17, "Bike Regularly", "Ride 3 times a week", "bike cycling ride", "Weekly",
                goal(14, "Distance", param(2, "Distance", "10", 1, 100, 1, "miles"), param(15, "Rides per week", "3", 1, 7, 1, "rides")),
                goal(15, "Duration", param(3, "Active minutes", "45", 10, 240, 5, "minutes"), param(15, "Rides per week", "3", 1, 7, 1, "rides")));
        game(18, "Swim Regularly", "Swim 2 times a week", "swim swimming pool", "Weekly",
                goal(16, "Distance", param(2, "Distance", "1", 1, 10, 1, "miles"), param(16, "Swims per week", "2", 1, 7, 1, "swims")),
                goal(17, "Duration", param(3, "Active minutes", "30", 10, 240, 5, "minutes"), param(16, "Swims per week", "2", 1, 7, 1, "swims")));
        JsonObject[] six = new JsonObject[6];
        String[] names = {"Steps", "Active minutes", "Workouts", "Sleep", "Water", "Mindful minutes"};
        for (int i = 0; i < 6; i++)
            six[i] = goal(20 + i, names[i], param(1, "Steps", "6000", 1000, 30000, 500, "steps"),
                    param(3, "Active minutes", "20", 10, 240, 5, "minutes"), param(17, "Workouts per week", "2", 1, 14, 1, "workouts"));
        game(19, "Unstoppable", "Build six healthy habits", "habits unstoppable streak", "Daily", six);
        game(20, "Total Well-Being", "Steps, sleep and mindfulness every day", "well-being wellbeing total", "Daily",
                goal(30, "Steps", param(1, "Steps", "6000", 1000, 30000, 500, "steps")), goal(31, "Sleep", param(4, "Sleep", "7", 5, 12, 1, "hours")),
                goal(32, "Mindful minutes", param(29, "Mindful minutes", "10", 1, 120, 1, "minutes")));
        for (long t : new long[]{1, 3, 5, 14, 17}) games.get(t).addProperty("TeamGoal", 1);
        // the swim goal's days are the user's to pick: no day count in its reward or frequencies
        JsonObject swim = games.get(18L).getAsJsonObject("Definition");
        swim.getAsJsonObject("Reward").remove("NumberofDays");
        for (JsonElement f : arr(swim, "RewardFrequency")) f.getAsJsonObject().remove("DefaultNumberofDays");
        games.get(20L).addProperty("ChallengeOnly", 1);
    }

    static void org(long id, String name, String keyword, String description) {
        String slug = name.toLowerCase().replaceAll("[^a-z]+", "-");
        orgs.put(id, o("Id", id, "Name", name, "Keyword", keyword, "Description", description,
                "Logo", CDN + "charities/" + slug + ".png", "Website", "https://" + slug + ".example.org",
                "PhoneNumber", "+1 555 01" + id, "IsPartner", id <= 2 ? "1" : "0", "CreatedAt", stamp(), "Contacts", o("PhoneNumber", a("+1 555 01" + id),
                        "SocialUrls", o("Facebook", "https://facebook.example/" + slug, "Twitter", "https://twitter.example/" + slug, "Mail", "info@" + slug + ".example.org"))));
    }

    static void seedOrgs() {
        org(1, "Clean Water Fund", "water", "Brings safe drinking water to villages.");
        org(2, "Children's Hospital Aid", "children hospital health", "Supports care for sick children and their families.");
        org(3, "Food Bank Network", "food hunger", "Gets food to families who need it.");
        org(4, "Forest Restoration Trust", "trees forest climate", "Plants trees and restores forests.");
        org(5, "Animal Rescue League", "animals pets rescue", "Rescues, treats and rehomes animals.");
        org(6, "Literacy for All", "books reading education", "Teaches children and adults to read.");
        org(7, "Heart Health Foundation", "heart research health", "Funds research on heart disease.");
        org(8, "Shelter Now", "homeless shelter housing", "Provides shelter and housing support.");
    }

    static void seedMarathons() {
        Object[][] m = {
                {1L, 4, "City Lights Marathon", "Boston", "Massachusetts", "MA", 40, "42.3601", "-71.0589"},
                {2L, 3, "Lakeside Half Marathon", "Chicago", "Illinois", "IL", 60, "41.8781", "-87.6298"},
                {3L, 1, "Harbor 5K", "San Diego", "California", "CA", 20, "32.7157", "-117.1611"},
                {4L, 2, "River Run 10K", "Portland", "Oregon", "OR", 35, "45.5152", "-122.6784"},
                {5L, 4, "Mountain Marathon", "Denver", "Colorado", "CO", 90, "39.7392", "-104.9903"}};
        String[] types = {"", "5K", "10K", "Half Marathon", "Marathon"};
        for (Object[] r : m) {
            LocalDate date = LocalDate.now().plusDays((Integer) r[6]);
            marathons.put((Long) r[0], o("Id", r[0], "TypeId", r[1], "Type", types[(Integer) r[1]], "Title", r[2], "City", r[3],
                    "State", r[4], "StateShortCode", r[5], "Date", day(date), "MarathonDateString", day(date),
                    "Latitude", r[7], "Longitude", r[8], "IsUserEntry", 0));
        }
    }

    static JsonArray marathonTypes() {
        return a(o("Id", 1, "Type", "5K", "RunDistance", "3.1"), o("Id", 2, "Type", "10K", "RunDistance", "6.2"),
                o("Id", 3, "Type", "Half Marathon", "RunDistance", "13.1"), o("Id", 4, "Type", "Marathon", "RunDistance", "26.2"));
    }

    static void source(long id, int deviceId, int typeId, String name, String version, String description) {
        String slug = name.toLowerCase().replaceAll("[^a-z]+", "");
        JsonObject s = o("Id", id, "DeviceId", deviceId, "DeviceTypeId", typeId, "Name", name, "DataSourceName", name,
                "Title", name, "Description", description, "Logo", CDN + "sources/" + slug + ".png", "Version", version,
                "Protocol", "https", "ClientID", slug + "-client", "ClientSecret", "", "CallBackURL", "https://app.example/connect/callback");
        if ("2.0".equals(version)) s.addProperty("AuthorizationURL", StubServer.base() + "oauth/" + slug);
        if ("1.0".equals(version)) {
            s.addProperty("Step1_Host", "auth." + slug + ".example");
            s.addProperty("Step1_Url", "/oauth/request_token");
            s.addProperty("Step2_Host", "www." + slug + ".example");
            s.addProperty("Step2_Url", "/oauth/authorize");
            s.addProperty("Step3_Host", "auth." + slug + ".example");
            s.addProperty("Step3_Url", "/oauth/access_token");
        }
        sources.put(id, s);
    }

    static void seedSources() {
        source(9, 9, 2, "Google Fit", "", "Steps, distance, active minutes and workouts from Google Fit.");
        source(14, 14, 2, "Samsung Health", "", "Steps and workouts from Samsung Health.");
        source(18, 18, 2, "Health Connect", "", "Steps, sleep, weight, heart rate and more from Health Connect.");
        source(1, 1, 1, "Fitbit", "2.0", "Your Fitbit tracker's steps, sleep and heart rate.");
        source(2, 2, 1, "Garmin", "1.0", "Activities from Garmin Connect.");
        source(3, 3, 1, "Strava", "2.0", "Runs, rides and swims from Strava.");
    }

    static void challenge(long id, long gameId, String name, boolean team, boolean chat, int startDaysAgo, int days, long... orgIds) {
        LocalDate start = LocalDate.now().minusDays(startDaysAgo);
        JsonObject def = games.get(gameId).getAsJsonObject("Definition");
        challenges.put(id, o("Id", id, "Name", name, "GameId", gameId, "IsTeamChallenge", team ? "1" : "0",
                "StartDate", day(start), "EndDate", day(start.plusDays(days)),
                "Description", "Join " + name + ": " + s(def, "Goal").toLowerCase() + " and raise money for charity.",
                "Banner", CDN + "challenges/" + id + ".png", "DynamicLinkId", "ch" + id,
                "DynamicLink", "https://app.example/challenge/ch" + id, "Organizations", a((Object[]) box(orgIds)),
                "Messages", a("Every step counts!", "Invite your friends to join you."),
                "Gallery", a(CDN + "challenges/" + id + "_1.png", CDN + "challenges/" + id + "_2.png"),
                "CanEdit", "0", "CanEditCharity", "1", "CanEditFrequency", "0", "IsTeamGoalAverage", team ? "1" : "0", "ArchivedBy", a(),
                "IsChatEnabled", chat ? "1" : "0"));
    }

    static Long[] box(long[] v) {
        Long[] out = new Long[v.length];
        for (int i = 0; i < v.length; i++) out[i] = v[i];
        return out;
    }

    static void seedChallenges() {
        challenge(1, 1, "Spring Step Challenge", false, true, 5, 30, 1, 2);
        challenge(2, 20, "Total Well-Being Month", false, false, 2, 28, 3, 7);
        challenge(3, 1, "Team Steps Cup", true, true, 3, 21, 4, 5);
        challenge(4, 5, "Run for Water", false, true, -3, 30, 1);
    }

    /** Community members with goals in the challenges, some activity, and two open teams. */
    static void seedCommunity() {
        String[][] people = {{"maya@community.example", "Maya Chen"}, {"jon@community.example", "Jon Park"},
                {"ana@community.example", "Ana Silva"}, {"sam@community.example", "Sam Okafor"}};
        long[] ids = new long[people.length];
        for (int i = 0; i < people.length; i++) {
            JsonObject u = newUser(people[i][0], people[i][1]);
            u.addProperty("Verified", true);
            u.addProperty("Public", 1);
            u.addProperty("Photo", CDN + "users/" + (i + 1) + ".png");
            u.add("CardDetails", o("CardId", nextId(), "Brand", "Visa", "Last4", "424" + i, "ExpireDate", "12/39", "Name", people[i][1]));
            ids[i] = l(u, "Id");
        }
        JsonObject t1 = TeamRoutes.newTeam(ids[0], "Morning Walkers", "We walk before work, every day.", true, true);
        JsonObject t2 = TeamRoutes.newTeam(ids[1], "Weekend Warriors", "Long runs and rides on weekends.", true, true);
        arr(t1, "Members").add(ids[2]);
        arr(t2, "Members").add(ids[3]);
        for (int i = 0; i < ids.length; i++) {
            JsonObject g = GoalRoutes.newGoal(ids[i], 1, null, 1, i % 2 == 0 ? l(t1, "TeamUserId") : l(t2, "TeamUserId"));
            g.addProperty("RewardAmount", 1);
            for (int d = 0; d < 4; d++)
                GoalRoutes.log(g, day(LocalDate.now().minusDays(d)), 1, String.valueOf(4000 + 1500 * i + 700 * d), null);
            if (i < 3) {
                JsonObject w = GoalRoutes.newGoal(ids[i], 20, null, 2, 0);
                GoalRoutes.log(w, today(), 1, String.valueOf(3000 + 2000 * i), null);
            }
            if (i % 2 == 1) GoalRoutes.newGoal(ids[i], 1, null, 3, l(t2, "TeamUserId"));
        }
    }

    static void seedFeeds() {
        String[][] f = {{"Welcome to the community!", "Set a goal, invite sponsors and raise money for a cause you love.", "1"},
                {"Spring Step Challenge is live", "Walk with thousands of others and support clean water.", "0"},
                {"Tip: log your activity", "Connect a data source to have your steps counted for you.", "0"}};
        for (String[] x : f) {
            long id = nextId();
            feeds.put(id, o("FeedId", String.valueOf(id), "IsSticky", x[2], "Label1", x[0],
                    "Label2", x[1], "Image", CDN + "feeds/" + id + ".png", "Link", "https://app.example/feed/" + id,
                    "CreatedAt", stamp()));
        }
    }
}
