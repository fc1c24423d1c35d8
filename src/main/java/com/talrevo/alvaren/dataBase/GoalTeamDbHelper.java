/*
 * Stores goals, teams and named JSON payloads in the SQLite tables goalsTable, teamsTable and
 * otherDataTable, and reads them back. Nested objects such as common and detail data are written
 * as Gson JSON text and rebuilt with Gson when read. Every save uses the same two-step upsert: an
 * insert with CONFLICT_IGNORE, then, if that returns -1, an update of the row that matches
 * personGameId, teamId or name. The updatedAt columns hold cache times, and 0 is what the save
 * methods write when no detail data is present and what the mark-for-update methods write on
 * purpose. A sequence id of -999 leaves the stored sequenceId unchanged.
 */
package com.talrevo.alvaren.dataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.goal.DetailData;
import com.talrevo.alvaren.models.teams.TeamCommonData;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamDetailData;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Keeps no fields; each method works only on the database handles passed to it.
 */
public class GoalTeamDbHelper {

    /**
     * Upserts the goal row keyed by personGameId and returns the same GameDetail object after
     * setting its canShowProgress flag. With detail data present, updatedAt moves to now only when
     * changeUpdatedAt is true. Without detail data, updatedAt is forced to 0.
     */
    public GameDetail saveGoal(SQLiteOpenHelper sqLiteOpenHelper, SQLiteDatabase db, GameDetail goals, int firstGoalSequenceId, int randomId, boolean changeUpdatedAt) {
        final int goalTrackerId = goals.getCommonData().getGameSetting().getId();
        // Trackers 7, 3, 14 and 8 do not show progress
        if (goalTrackerId == 7 || goalTrackerId == 3 || goalTrackerId == 14 || goalTrackerId == 8) {
            goals.getCommonData().setCanShowProgress(false);
        } else {
            goals.getCommonData().setCanShowProgress(true);
        }

        // The progress flag is set before this point because commonData is serialized just below,
        // so the stored JSON carries the flag.
        ContentValues contentValues = new ContentValues();
        contentValues.put("personGameId", goals.getPersonGameId());
        contentValues.put("commonData", new Gson().toJson(goals.getCommonData()));

        // Only a nonzero value is written, so an update never resets a stored visited value back
        // to 0.
        if (goals.getIsGoalPageVisited() != 0)
            contentValues.put("isGoalPageVisited", goals.getIsGoalPageVisited());

        // Either teamUserId or teamId marks the row as a team goal. isTeamGoal is never written as
        // 0 here, so once a row is marked, later updates keep the mark.
        if (goals.getCommonData().getTeamUserId() != null) {
            contentValues.put("teamUserId", goals.getCommonData().getTeamUserId());
            contentValues.put("isTeamGoal", 1);
        }

        if (goals.getCommonData().getTeamId() != null) {
            contentValues.put("teamId", goals.getCommonData().getTeamId());
            contentValues.put("isTeamGoal", 1);
        }
        // When detail data is present and changeUpdatedAt is false, updatedAt is absent from the
        // values, so an update keeps the stored time.
        if (goals.getDetailData() != null) {
            contentValues.put("detailData", new Gson().toJson(goals.getDetailData()));
            if (changeUpdatedAt)
                contentValues.put("updatedAt", System.currentTimeMillis());
        } else
            contentValues.put("updatedAt", 0);

        // Tags the row with the email held in preferences under "Email", passing null as the
        // fallback.
        contentValues.put("userEmail", PreferenceUtils.getString(AlvaRenApp.appContext, "Email", null));

        // -999 keeps the current sequenceId; any other value, such as 5, becomes the row's
        // position in the sequenceId ASC reads below.
        if (firstGoalSequenceId != -999)
            contentValues.put("sequenceId", firstGoalSequenceId);

        contentValues.put("randomId", randomId);
        // Reopens through the helper only when the caller's handle is closed. The new handle is
        // local to this call and is not returned.
        if (!db.isOpen()) {
            db = sqLiteOpenHelper.getWritableDatabase();
        }
        // CONFLICT_IGNORE makes the insert return -1 instead of throwing when the row is not
        // inserted. The update then overwrites only the columns present in contentValues on the
        // row with this personGameId.
        long id = db.insertWithOnConflict("goalsTable", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        if ((int) id == -1) {

            String updateQuery = "personGameId=?";
            String[] updateArguments = {goals.getPersonGameId()};

            db.update("goalsTable", contentValues, updateQuery, updateArguments);
        }
        return goals;
    }

    /**
     * Uses the same upsert as saveGoal but does not recompute canShowProgress and does not write
     * isGoalPageVisited or userEmail. When the row already exists, those columns keep their stored
     * values.
     */
    public GameDetail saveGoalData(SQLiteOpenHelper sqLiteOpenHelper, SQLiteDatabase db, GameDetail goals, int firstGoalSequenceId, int randomId, boolean changeUpdatedAt) {
        goals.getGoalId();

        ContentValues contentValues = new ContentValues();
        contentValues.put("personGameId", goals.getPersonGameId());
        contentValues.put("commonData", new Gson().toJson(goals.getCommonData()));

        if (goals.getTeamUserId() != null) {
            contentValues.put("teamUserId", goals.getCommonData().getTeamUserId());
            contentValues.put("isTeamGoal", 1);
        }

        if (goals.getCommonData().getTeamId() != null) {
            contentValues.put("teamId", goals.getCommonData().getTeamId());
            contentValues.put("isTeamGoal", 1);
        }
        // Uses the same timestamp rule as saveGoal: now only with detail data and changeUpdatedAt,
        // 0 when there is no detail data, and unchanged otherwise.
        if (goals.getDetailData() != null) {
            contentValues.put("detailData", new Gson().toJson(goals.getDetailData()));
            if (changeUpdatedAt) contentValues.put("updatedAt", System.currentTimeMillis());
        } else
            contentValues.put("updatedAt", 0);

        if (firstGoalSequenceId != -999)
            contentValues.put("sequenceId", firstGoalSequenceId);

        contentValues.put("randomId", randomId);
        if (!db.isOpen()) {
            db = sqLiteOpenHelper.getWritableDatabase();
        }
        // Uses the same insert-then-update on personGameId as saveGoal.
        long id = db.insertWithOnConflict("goalsTable", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        if ((int) id == -1) {

            String updateQuery = "personGameId=?";
            String[] updateArguments = {goals.getPersonGameId()};

            db.update("goalsTable", contentValues, updateQuery, updateArguments);
        }
        return goals;
    }

    /**
     * Caches a raw JSON payload under apiName in otherDataTable, upserting by name and always
     * stamping updatedAt with the current time. getOtherDataJson and getDashboardUpdatedAt read
     * these rows back. The handle is used as given, with no open check.
     */
    public void saveOtherData(SQLiteDatabase db, String jsonData, String apiName) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", apiName);
        contentValues.put("jsonString", jsonData);
        contentValues.put("userEmail", PreferenceUtils.getString(AlvaRenApp.appContext, "Email", null));
        contentValues.put("updatedAt", System.currentTimeMillis());
        long id = db.insertWithOnConflict("otherDataTable", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        if ((int) id == -1) {
            String updateQuery = "name=?";
            String[] updateArguments = {apiName};
            db.update("otherDataTable", contentValues, updateQuery, updateArguments);
        }
    }

    /**
     * Upserts the team row keyed by teamId and returns the same TeamDetail. With detail data and
     * changeUpdatedAt, updatedAt becomes now and teamGoalsUpdatedAt becomes 0. With detail data
     * and changeUpdatedAt false, both stored timestamps are kept. Without detail data, both become
     * 0.
     */
    public TeamDetail saveTeam(SQLiteOpenHelper sqLiteOpenHelper, SQLiteDatabase db, TeamDetail team, int firstGoalSequenceId, int randomId, boolean changeUpdatedAt) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("teamId", team.getTeamId());
        contentValues.put("teamUserId", team.getTeamUserId());
        contentValues.put("teamCommonData", new Gson().toJson(team.getCommonData()));

        if (team.getDetailData() != null) {
            contentValues.put("teamDetailData", new Gson().toJson(team.getDetailData()));
            if (changeUpdatedAt) {
                contentValues.put("updatedAt", System.currentTimeMillis());
                // Resetting teamGoalsUpdatedAt makes getTeamGoalsUpdatedAt return 0 until
                // touchTeamGoalsUpdatedAt stamps it again.
                contentValues.put("teamGoalsUpdatedAt", 0);
            }
        } else {
            contentValues.put("updatedAt", 0);
            contentValues.put("teamGoalsUpdatedAt", 0);
        }

        // Tags the row with the email from preferences under "Email"; the sentinel -999 on the
        // next line again leaves sequenceId as stored.
        contentValues.put("userEmail", PreferenceUtils.getString(AlvaRenApp.appContext, "Email", null));
        if (firstGoalSequenceId != -999)  contentValues.put("sequenceId", firstGoalSequenceId);

        contentValues.put("randomId", randomId);
        if (!db.isOpen()) {
            db = sqLiteOpenHelper.getWritableDatabase();
        }
        // Uses the same insert-then-update upsert as for goals, matched on teamId this time.
        long id = db.insertWithOnConflict("teamsTable", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        if ((int) id == -1) {

            String updateQuery = "teamId=?";
            String[] updateArguments = {team.getTeamId()};

            db.update("teamsTable", contentValues, updateQuery, updateArguments);
        }
        return team;
    }

    /**
     * Reads the cache time of the "Dashboard" payload written by saveOtherData. A missing row is
     * reported as 0.
     */
    public long getDashboardUpdatedAt(SQLiteDatabase sqLiteDatabase) {
        long updatedAt = 0;

        String selectQuery = "name=?";
        String[] selectArguments = {"Dashboard"};

        Cursor cursor = sqLiteDatabase.query("otherDataTable", new String[]{"updatedAt"}, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));
        }
        return updatedAt;
    }

    /**
     * Sorts ascending and takes one row to get the smallest sequenceId in goalsTable, so rows
     * numbered 4, 7 and 9 give 4. An empty table gives 0.
     */
    public int getFirstGoalSequenceId(SQLiteDatabase sqLiteDatabase) {

        String[] columns = {"sequenceId"};
        int sequenceId = 0;

        Cursor cursor = sqLiteDatabase.query("goalsTable", columns, null, null, null, null, "sequenceId ASC", "1");
        if (cursor != null && cursor.moveToFirst()) {
            sequenceId = cursor.getInt(cursor.getColumnIndex("sequenceId"));
        }
        return sequenceId;
    }


    /**
     * Uses the same lowest-sequenceId lookup as getFirstGoalSequenceId, applied to teamsTable,
     * with 0 when there are no teams.
     */
    public int getFirstTeamSequenceId(SQLiteDatabase sqLiteDatabase) {

        String[] columns = {"sequenceId"};
        int sequenceId = 0;

        Cursor cursor = sqLiteDatabase.query("teamsTable", columns, null, null, null, null, "sequenceId ASC", "1");

        if (cursor != null && cursor.moveToFirst()) {
            sequenceId = cursor.getInt(cursor.getColumnIndex("sequenceId"));
        }
        return sequenceId;
    }


    /**
     * Rebuilds the GameDetail for this personGameId, or returns null when no row matches.
     * commonData is always parsed, while detailData stays null when its column is NULL, which is
     * the case for a row first saved without detail data.
     */
    public GameDetail getGoal(SQLiteDatabase sqLiteDatabase, String personGameId) {

        GameDetail gameDetailObject = null;
        String selectQuery = "personGameId=?";
        String[] selectArguments = {personGameId};

        Cursor cursor = sqLiteDatabase.query("goalsTable", null, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            CommonData commonData = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("commonData")), CommonData.class);
            String detailDataString = cursor.getString(cursor.getColumnIndex("detailData"));
            int isGoalPageVisited = cursor.getInt(cursor.getColumnIndex("isGoalPageVisited"));
            DetailData detailData = null;
            if (detailDataString != null)
                detailData = new Gson().fromJson(detailDataString, DetailData.class);
            String goalPersonGameId = cursor.getString(cursor.getColumnIndex("personGameId"));
            gameDetailObject = new GameDetail(goalPersonGameId, commonData, detailData, isGoalPageVisited);
        }
        return gameDetailObject;
    }

    /**
     * Returns every goal ordered by sequenceId, decoded the same way as getGoal. An empty table
     * yields null rather than an empty list, so callers must check for null.
     */
    public ArrayList<GameDetail> getAllGoals(SQLiteDatabase sqLiteDatabase) {

        ArrayList<GameDetail> goals = null;

        Cursor cursor = sqLiteDatabase.query("goalsTable", null, null, null, null, null, "sequenceId ASC");
        if (cursor != null && cursor.moveToFirst()) {
            goals = new ArrayList<>();
            do {
                GameDetail gameDetail = null;
                CommonData commonData = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("commonData")), CommonData.class);
                String detailDataString = cursor.getString(cursor.getColumnIndex("detailData"));
                int isGoalPageVisited = cursor.getInt(cursor.getColumnIndex("isGoalPageVisited"));
                DetailData detailData = null;
                if (detailDataString != null) {
                    detailData = new Gson().fromJson(detailDataString, DetailData.class);
                }
                String goalPersonGameId = cursor.getString(cursor.getColumnIndex("personGameId"));
                gameDetail = new GameDetail(goalPersonGameId, commonData, detailData, isGoalPageVisited);
                goals.add(gameDetail);
            } while (cursor.moveToNext());
        }
        return goals;
    }

    /**
     * Returns the goal's stored updatedAt, or 0 when no row matches. A missing goal therefore
     * looks the same as one saved without detail data or marked by markGoalForUpdate.
     */
    public long getGoalUpdatedAt(SQLiteDatabase sqLiteDatabase, String personGameId) {
        long updatedAt = 0;

        String selectQuery = "personGameId=?";
        String[] selectArguments = {personGameId};

        Cursor cursor = sqLiteDatabase.query("goalsTable", new String[]{"updatedAt"}, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));
        }
        return updatedAt;
    }

    /**
     * Returns the JSON text saved by saveOtherData under this name, or null when nothing is
     * stored.
     */
    public String getOtherDataJson(SQLiteDatabase sqLiteDatabase, String otherDataName) {
        String jsonToReturn = null;

        String selectQuery = "name=?";
        String[] selectArguments = {otherDataName};

        Cursor cursor = sqLiteDatabase.query("otherDataTable", null, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            jsonToReturn = cursor.getString(cursor.getColumnIndex("jsonString"));
        }
        return jsonToReturn;
    }

    /**
     * Rebuilds the TeamDetail for this teamId, or returns null when no row matches. teamDetailData
     * stays null when its column is NULL.
     */
    public TeamDetail getTeam(SQLiteDatabase sqLiteDatabase, String teamId) {

        TeamDetail teamDetailObject = null;
        String selectQuery = "teamId=?";
        String[] selectArguments = {teamId};

        Cursor cursor = sqLiteDatabase.query("teamsTable", null, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            TeamCommonData teamCommonData = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("teamCommonData")), TeamCommonData.class);
            String teamDetailDataString = cursor.getString(cursor.getColumnIndex("teamDetailData"));
            TeamDetailData teamDetailData = null;
            if (teamDetailDataString != null)
                teamDetailData = new Gson().fromJson(teamDetailDataString, TeamDetailData.class);
            String teamIdDB = cursor.getString(cursor.getColumnIndex("teamId"));
            String teamUserId = cursor.getString(cursor.getColumnIndex("teamUserId"));
            teamDetailObject = new TeamDetail(teamIdDB, teamUserId, teamCommonData, teamDetailData);
        }
        return teamDetailObject;
    }

    /**
     * Lists the goals whose teamId column equals the argument, ordered by sequenceId, and returns
     * null rather than an empty list when none match. Only goals saved with a teamId in their
     * commonData have this column set.
     */
    public ArrayList<GameDetail> getGoalsByTeam(SQLiteDatabase sqLiteDatabase, String teamId) {

        ArrayList<GameDetail> goals = null;
        String selectQuery = "teamId=?";
        String[] selectArguments = {teamId};

        Cursor cursor = sqLiteDatabase.query("goalsTable", null, selectQuery, selectArguments, null, null, "sequenceId ASC");
        if (cursor != null && cursor.moveToFirst()) {
            goals = new ArrayList<>();
            do {
                GameDetail gameDetail = null;

                CommonData commonData = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("commonData")), CommonData.class);
                String detailDataString = cursor.getString(cursor.getColumnIndex("detailData"));
                int isGoalPageVisited = cursor.getInt(cursor.getColumnIndex("isGoalPageVisited"));
                DetailData detailData = null;
                if (detailDataString != null)
                    detailData = new Gson().fromJson(detailDataString, DetailData.class);
                String goalPersonGameId = cursor.getString(cursor.getColumnIndex("personGameId"));
                gameDetail = new GameDetail(goalPersonGameId, commonData, detailData, isGoalPageVisited);
                goals.add(gameDetail);
            } while (cursor.moveToNext());
        }
        return goals;
    }


    /**
     * Reads teamGoalsUpdatedAt for the team, giving 0 when the row is missing or after saveTeam
     * reset it. The sort and limit only matter if several rows share the teamId, in which case the
     * lowest-sequenced row wins.
     */
    public long getTeamGoalsUpdatedAt(SQLiteDatabase sqLiteDatabase, String teamId) {
        long teamGoalsUpdatedAt = 0;

        String selectQuery = "teamId=?";
        String[] selectArguments = {teamId};
        String sortOrder = "sequenceId ASC";
        String limit = "1";
        Cursor cursor = sqLiteDatabase.query("teamsTable", new String[]{"teamGoalsUpdatedAt"}, selectQuery, selectArguments, null, null, sortOrder, limit);

        if (cursor != null && cursor.moveToFirst()) {
            teamGoalsUpdatedAt = cursor.getLong(cursor.getColumnIndex("teamGoalsUpdatedAt"));
        }
        return teamGoalsUpdatedAt;
    }

    /**
     * Returns all teams ordered by sequenceId, built the same way as getTeam, or null when the
     * table is empty.
     */
    public ArrayList<TeamDetail> getAllTeams(SQLiteDatabase sqLiteDatabase) {

        ArrayList<TeamDetail> teams = null;
        String selectQuery = null;
        String[] selectArguments = null;

        Cursor cursor = sqLiteDatabase.query("teamsTable", null, selectQuery, selectArguments, null, null, "sequenceId ASC");
        if (cursor != null && cursor.moveToFirst()) {
            teams = new ArrayList<>();
            do {
                TeamDetail gameDetail = null;

                TeamCommonData commonData = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("teamCommonData")), TeamCommonData.class);
                String detailDataString = cursor.getString(cursor.getColumnIndex("teamDetailData"));
                TeamDetailData detailData = null;
                if (detailDataString != null)
                    detailData = new Gson().fromJson(detailDataString, TeamDetailData.class);
                String teamIdDB = cursor.getString(cursor.getColumnIndex("teamId"));
                String teamUserIdDB = cursor.getString(cursor.getColumnIndex("teamUserId"));
                gameDetail = new TeamDetail(teamIdDB, teamUserIdDB, commonData, detailData);
                teams.add(gameDetail);
            } while (cursor.moveToNext());
        }
        return teams;
    }

    /**
     * Returns the team's updatedAt, or 0 when the team is missing, was saved without detail data,
     * or was marked by markTeamForUpdate.
     */
    public long getTeamUpdatedAt(SQLiteDatabase sqLiteDatabase, String teamId) {
        long updatedAt = 0;

        String selectQuery = "teamId=?";
        String[] selectArguments = {teamId};

        Cursor cursor = sqLiteDatabase.query("teamsTable", new String[]{"updatedAt"}, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));
        }
        return updatedAt;
    }

    /**
     * Returns true only when the goal row exists and its detailData text is non-null and
     * non-empty. A missing row gives false.
     */
    public boolean hasGoalDetailData(SQLiteDatabase sqLiteDatabase, String personGameId) {

        boolean hasData = false;
        String selectQuery = "personGameId=?";
        String[] selectArguments = {personGameId};

        Cursor cursor = sqLiteDatabase.query("goalsTable", new String[]{"detailData"}, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String detailDataString = cursor.getString(cursor.getColumnIndex("detailData"));
            if (detailDataString != null && detailDataString.length() > 0)
                hasData = true;
            else
                hasData = false;
        }
        return hasData;
    }

    /**
     * Applies the same test as hasGoalDetailData to the team's teamDetailData column.
     */
    public boolean hasTeamDetailData(SQLiteDatabase sqLiteDatabase, String teamId) {

        boolean hasData = false;
        String selectQuery = "teamId=?";
        String[] selectArguments = {teamId};

        Cursor cursor = sqLiteDatabase.query("teamsTable", new String[]{"teamDetailData"}, selectQuery, selectArguments, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String detailDataString = cursor.getString(cursor.getColumnIndex("teamDetailData"));
            if (detailDataString != null && detailDataString.length() > 0)
                hasData = true;
            else
                hasData = false;
        }
        return hasData;
    }

    /**
     * Updates an existing goal row without inserting one: updatedAt becomes 0 so getGoalUpdatedAt
     * reports it like a never-timed row, and randomId is always overwritten. sequenceId changes
     * unless -999 is passed. A personGameId with no row changes nothing.
     */
    public void markGoalForUpdate(SQLiteDatabase sqLiteDatabase, String personGameId, int firstGoalSequenceId, int randomId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("updatedAt", 0);
        if (firstGoalSequenceId != -999)
            contentValues.put("sequenceId", firstGoalSequenceId);
        contentValues.put("randomId", randomId);

        String updateQuery = "personGameId=?";
        String[] updateArguments = {personGameId};

        sqLiteDatabase.update("goalsTable", contentValues, updateQuery, updateArguments);
    }

    /**
     * Stamps the team's teamGoalsUpdatedAt with the current time, which undoes the reset to 0 done
     * in saveTeam. It does nothing when the team row is missing.
     */
    public void touchTeamGoalsUpdatedAt(SQLiteDatabase sqLiteDatabase, String teamId) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("teamGoalsUpdatedAt", System.currentTimeMillis());

        String updateQuery = "teamId=?";
        String[] updateArguments = {teamId};

        sqLiteDatabase.update("teamsTable", contentValues, updateQuery, updateArguments);
    }

    /**
     * Works like markGoalForUpdate on teamsTable: it sets updatedAt to 0, writes sequenceId unless
     * -999 is passed, always writes randomId, and leaves teamGoalsUpdatedAt untouched.
     */
    public void markTeamForUpdate(SQLiteDatabase sqLiteDatabase, String teamId, int firstGoalSequenceId, int randomId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("updatedAt", 0);
        if (firstGoalSequenceId != -999)
            contentValues.put("sequenceId", firstGoalSequenceId);
        contentValues.put("randomId", randomId);

        String updateQuery = "teamId=?";
        String[] updateArguments = {teamId};

        sqLiteDatabase.update("teamsTable", contentValues, updateQuery, updateArguments);
    }
}
