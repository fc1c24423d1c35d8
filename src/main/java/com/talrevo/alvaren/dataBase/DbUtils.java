/*
 * Static helpers over the cache held by AlvarenDatabaseHelper.getInstance. Team and game records
 * go through dedicated helper methods. Challenges and the dashboard are kept as JSON strings under
 * named keys and parsed with Gson on every read. On failure, readers return null, false or true,
 * and the writers that return an item hand back the one passed in, so callers cannot tell a
 * failure from an empty cache.
 */
package com.talrevo.alvaren.dataBase;

import android.content.Context;

import com.talrevo.alvaren.models.Challenge;
import com.talrevo.alvaren.models.DashBoardResponse;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Static wrappers over AlvarenDatabaseHelper. Each catches every exception, so callers get a
 * fallback value instead of an error.
 */
public class DbUtils {

    /**
     * On failure the unchanged input comes back, so callers can keep using it.
     */
    public static GameDetail upsertGame(Context context, GameDetail item) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            return db.saveNewGame(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public static TeamDetail upsertTeam(Context context, TeamDetail item) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            return db.saveNewTeam(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public static ArrayList<Challenge> getChallenges(Context context) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            String challenges = db.getOtherData("Challenges");
            if (challenges != null) {
                // TypeToken keeps the element type that erasure would drop, so Gson builds
                // Challenge objects rather than maps.
                Type listType = new TypeToken<ArrayList<Challenge>>() {
                }.getType();
                return new Gson().fromJson(challenges, listType);
            }
        } catch (Exception e) {
        }
        // Returns null both for a missing key and for any read or parse error.
        return null;
    }
    public static DashBoardResponse getDashboard2(Context context) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            String temp = db.getOtherData("Dashboard");
            if (temp != null) {
              return new Gson().fromJson(temp, DashBoardResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isDebugMode(Context context) {

        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Parses the same "Dashboard" entry that getDashboard2 reads.
            String temp = db.getOtherData("Dashboard");
            if (temp != null) {
                DashBoardResponse dashBoardResponse = new Gson().fromJson(temp, DashBoardResponse.class);
                // True only when debug equals 1; a null dashboard throws, is caught, and gives
                // false.
                return dashBoardResponse.getDashboard().getDebug() == 1;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static TeamDetail getTeam(Context context, String teamId) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Null from here means either that no such team exists or that an error occurred.
            return db.getTeam(teamId);
        } catch (Exception e) {
        }
        return null;
    }

    public static ArrayList<GameDetail> getGamesForTeam(Context context, String teamId) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            return db.getGamesForTeam(teamId);
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isTeamCacheStale(Context context, String teamId) {

        // 10 × 60 × 1000 = 600000 ms.
        final long TEN_MINUTES = 10 * 60 * 1000L;

        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            long lastUpdated = db.getGameCountForTeam(teamId);
            long now = System.currentTimeMillis();
            // Stale when the gap exceeds 600000 ms: a value 700000 ms behind now gives true, and
            // one 500000 ms behind gives false.
            return (now - lastUpdated) > TEN_MINUTES;
        } catch (Exception e) {
        }
        // Any error counts as stale, which pushes callers toward a refetch.
        return true;
    }

    public static ArrayList<TeamDetail> getTeams(Context context) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // TeamListController2.loadTeams treats a null here as no cache and fetches from the
            // server.
            return db.getAllTeams();
        } catch (Exception e) {
        }
        return null;
    }

    public static void saveEntry(Context context, String data, String param) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Passed through to the helper in the order data, param.
            db.saveOtherData(data, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveTeams(Context context, ArrayList<TeamDetail> teams) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Takes the list as given, which is null when the server sent no teams.
            db.saveTeams(teams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static GameDetail saveGame(Context context, GameDetail item) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Passes -999 and true; deleteGame uses the same -999 value.
            return db.saveGame(item, -999, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public static void deleteGame(Context context, String personGameId) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Removal goes through a sequence update with -999, the same value saveGame passes.
            db.updateGameSequence(personGameId, -999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TeamDetail saveTeam(Context context, TeamDetail item) {
        try {
            AlvarenDatabaseHelper db = AlvarenDatabaseHelper.getInstance(context);
            // Passes the same -999 and true as saveGame, here for a team.
            return db.saveTeam(item, -999, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
