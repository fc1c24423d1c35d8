/*
 * Stores games, teams and named JSON strings in one SQLite file and exposes save and read calls
 * for them. getInstance hands out one shared helper, and each public method opens a readable or
 * writable handle, creates a fresh GoalTeamDbHelper to do the row work on that handle, then closes
 * it. onCreate builds the version-3 schema in one step, while onUpgrade adds the columns and table
 * that a version 1 or 2 file lacks. New games and teams take a sequence id one below the value
 * from the matching sequence-count method, and saves also pass a fresh random integer to the
 * helper.
 */
package com.talrevo.alvaren.dataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.teams.TeamDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AlvarenDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "AlvarenKm.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion, so
     * a bump needs a matching case there and the same change in onCreate.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Names are protected so other code in this package can query the same schema; SEQUENCE_ID,
     * RANDOM_ID, UPDATED_AT and USER_EMAIL are reused as column names in more than one table.
     */
    protected static final String GOALS_TABLE = "goalsTable";
    protected static final String PERSON_GAME_ID = "personGameId";
    protected static final String COMMON_DATA = "commonData";
    protected static final String DETAIL_DATA = "detailData";
    protected static final String DATE_FLAG = "dateFlag";
    protected static final String SEQUENCE_ID = "sequenceId";
    protected static final String RANDOM_ID = "randomId";
    protected static final String UPDATED_AT = "updatedAt";
    protected static final String USER_EMAIL = "userEmail";
    
    protected static final String IS_GOAL_PAGE_VISITED="isGoalPageVisited";

    protected static final String TEAMS_TABLE = "teamsTable";
    protected static final String TEAM_ID = "teamId";
    protected static final String TEAM_USER_ID = "teamUserId";
    protected static final String IS_TEAM_GOAL = "isTeamGoal";
    protected static final String TEAM_COMMON_DATA = "teamCommonData";
    protected static final String TEAM_DETAIL_DATA = "teamDetailData";
    protected static final String TEAM_GOALS_UPDATED_AT = "teamGoalsUpdatedAt";
    private static AlvarenDatabaseHelper sInstance;

    protected static final String OTHER_DATA_TABLE = "otherDataTable";
    protected static final String NAME = "name";
    protected static final String JSON_STRING = "jsonString";

    /**
     * Holds the application context handed down from getInstance; deleteDatabase uses it to remove
     * the file by name.
     */
    private Context appContext;

    /**
     * synchronized so two threads calling at once cannot both see a null sInstance and build two
     * helpers for the same file; only the first caller's context is used, and later arguments are
     * ignored.
     */
    public static synchronized AlvarenDatabaseHelper getInstance(Context context) {
        // Use the application context to avoid leaking activity contexts.
        if (sInstance == null) {
            sInstance = new AlvarenDatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }


    private AlvarenDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context;
    }

    /**
     * DEFAULT 0 makes every row that existed before the upgrade read as not visited.
     */
    private void addGoalPageVisitedColumn(SQLiteDatabase db) {
        //used when upgrading from database version 1
        db.execSQL("ALTER TABLE " + GOALS_TABLE + " ADD COLUMN " + IS_GOAL_PAGE_VISITED + " INTEGER DEFAULT 0");
    }


    /**
     * Rows already in goalsTable get isTeamGoal 0 and null team ids. Running this on a file that
     * already has these columns or teamsTable would fail, so it must run only from onUpgrade.
     */
    private void addTeamColumns(SQLiteDatabase db) {

        db.execSQL("ALTER TABLE " + GOALS_TABLE + " ADD COLUMN " + IS_TEAM_GOAL + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + GOALS_TABLE + " ADD COLUMN " + TEAM_ID + " TEXT");
        db.execSQL("ALTER TABLE " + GOALS_TABLE + " ADD COLUMN " + TEAM_USER_ID + " TEXT");


        createTeamsTable(db);

    }

    /**
     * Shared by onCreate and addTeamColumns so fresh and upgraded files get the same teams schema;
     * teamId is the primary key, so there is one row per team.
     */
    private void createTeamsTable(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE " + TEAMS_TABLE + "(" +
                TEAM_ID + " TEXT PRIMARY KEY," +
                TEAM_USER_ID + " TEXT," +
                SEQUENCE_ID + " INTEGER," +
                RANDOM_ID + " INTEGER," +
                UPDATED_AT + " INTEGER," +
                TEAM_GOALS_UPDATED_AT + " INTEGER," +
                USER_EMAIL + " TEXT," +
                TEAM_COMMON_DATA + " TEXT," +
                TEAM_DETAIL_DATA + " TEXT" +
                ")");

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Fresh installs get every version-3 column here, including those onUpgrade adds, so a new
        // column belongs both here and in a new upgrade step.
        db.execSQL("CREATE TABLE " + GOALS_TABLE + "(" +
                PERSON_GAME_ID + " TEXT PRIMARY KEY," +
                COMMON_DATA + " TEXT," +
                DETAIL_DATA + " TEXT," +
                DATE_FLAG + " TEXT," +
                SEQUENCE_ID + " INTEGER," +
                RANDOM_ID + " INTEGER," +
                UPDATED_AT + " INTEGER," +
                IS_GOAL_PAGE_VISITED + " INTEGER DEFAULT 0," +
                USER_EMAIL + " TEXT," +
                IS_TEAM_GOAL + " INTEGER DEFAULT 0," +
                TEAM_ID + " TEXT," +
                TEAM_USER_ID + " TEXT" +
                ")");

        // UPDATED_AT is declared TEXT here but INTEGER in the other two tables; name is the key,
        // so there is one JSON string per name.
        db.execSQL("CREATE TABLE " + OTHER_DATA_TABLE + "(" +
                NAME + " TEXT PRIMARY KEY," +
                JSON_STRING + " TEXT," +
                UPDATED_AT + " TEXT," +
                USER_EMAIL + " TEXT" +
                ")");


        createTeamsTable(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The missing break chains the steps: from version 1 both run, and from version 2 only the
        // team columns are added. Any other oldVersion matches no case and leaves the schema
        // unchanged.
        switch (oldVersion) {
            case 1:
                addGoalPageVisitedColumn(db);
            case 2:
                addTeamColumns(db);
        }

    }


    /**
     * Passes the key, the given sequence and a new random integer to markGoalForUpdate, then
     * closes the handle.
     */
    public void updateGameSequence(String gameEmailKey, int sequence) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        goalDbHelper.markGoalForUpdate(sqLiteDatabase, gameEmailKey, sequence, new Random().nextInt());
        sqLiteDatabase.close();

    }

    public GameDetail saveNewGame(GameDetail gameDetail) {

        GameDetail goalDetail;

        // Read on its own handle before the writable one opens. A value of 5 gives the new game 4,
        // and a failed read, which returns 0, gives -1.
        int newSequenceId = getGameSequenceCount() - 1;

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        goalDetail = goalDbHelper.saveGoal(this, sqLiteDatabase, gameDetail, newSequenceId, new Random().nextInt(), true);
        sqLiteDatabase.close();

        return goalDetail;
    }

    /**
     * Here the caller chooses the sequence id and whether the upload time is updated, where
     * saveNewGame always passes true.
     */
    public GameDetail saveGame(GameDetail gameDetail, int sequenceId, boolean toUpdateUploadTime) {

        GameDetail goalDetail;

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        goalDetail = goalDbHelper.saveGoal(this, sqLiteDatabase, gameDetail, sequenceId, new Random().nextInt(), toUpdateUploadTime);
        sqLiteDatabase.close();

        return goalDetail;
    }


    /**
     * Hands the JSON string and key straight to the helper's saveOtherData; exceptions from it
     * propagate to the caller.
     */
    public void saveOtherData(String otherDataAsJson, String extraCustomKey) throws Exception {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        goalDbHelper.saveOtherData(sqLiteDatabase, otherDataAsJson, extraCustomKey);
        sqLiteDatabase.close();
    }

    public TeamDetail saveTeam(TeamDetail teamDetail, int sequenceId, boolean toUpdateUploadTime) {

        TeamDetail team;

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        team = goalDbHelper.saveTeam(this, sqLiteDatabase, teamDetail, sequenceId, new Random().nextInt(), toUpdateUploadTime);

        sqLiteDatabase.close();

        return team;
    }


    /**
     * Treats the list as the full set of teams. Each team is saved with its list index as sequence
     * id and one random integer shared by the whole batch, then every stored team whose id is not
     * in the list is deleted.
     */
    public void saveTeams(List<TeamDetail> teamDetailList) throws Exception {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();

        int randomId = new Random().nextInt();

        String whereClause = null;
        // One bound argument per team, in list order, matching the placeholders added to
        // whereClause.
        String[] teamIdsToNotBeDeleted = new String[teamDetailList.size()];


        //Save or update each team
        for (int i = 0; i < teamDetailList.size(); i++) {

            TeamDetail teamDetail = teamDetailList.get(i);
            teamIdsToNotBeDeleted[i] = teamDetail.getTeamId();

            // For three teams this builds "teamId != ? AND teamId != ? AND teamId != ?" with three
            // arguments. For an empty list it stays null, so the else branch below deletes every
            // team row.
            if (whereClause == null) {
                whereClause = TEAM_ID + " != ?";
            } else {
                whereClause += " AND " + TEAM_ID + " != ?";
            }

            goalDbHelper.saveTeam(this, sqLiteDatabase, teamDetailList.get(i), i, randomId, true);
        }


        // If the handle is no longer open after the saves, a new writable one is fetched so that
        // the delete can still run.
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = getWritableDatabase();
        }


        //Delete teams that are not in the given list
        if (whereClause != null)
            sqLiteDatabase.delete(TEAMS_TABLE, whereClause, teamIdsToNotBeDeleted);
        else
            sqLiteDatabase.delete(TEAMS_TABLE, null, null);


        sqLiteDatabase.close();
    }


    public TeamDetail saveNewTeam(TeamDetail teamDetail) {

        TeamDetail team;

        // Same rule as saveNewGame: the count is read first, and the new team takes one less than
        // it.
        int newSequenceId = getTeamSequenceCount() - 1;

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        team = goalDbHelper.saveTeam(this, sqLiteDatabase, teamDetail, newSequenceId, new Random().nextInt(), true);

        sqLiteDatabase.close();

        return team;
    }

    /**
     * Returns what getFirstTeamSequenceId reports. Any exception, including failure to open the
     * database, yields 0, which saveNewTeam turns into -1.
     */
    public int getTeamSequenceCount() {

        try {

            SQLiteDatabase sqLiteDatabase = getReadableDatabase();

            GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
            int firstSequenceId = goalDbHelper.getFirstTeamSequenceId(sqLiteDatabase);
            sqLiteDatabase.close();

            return firstSequenceId;

        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Removes the file through the stored application context; sInstance still refers to this
     * helper afterwards.
     */
    public void deleteDatabase() {
        appContext.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Goals counterpart of getTeamSequenceCount, with the same fallback of 0.
     */
    public int getGameSequenceCount() {

        try {

            SQLiteDatabase sqLiteDatabase = getReadableDatabase();

            GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
            int firstSequenceId = goalDbHelper.getFirstGoalSequenceId(sqLiteDatabase);
            sqLiteDatabase.close();

            return firstSequenceId;

        } catch (Exception e) {
            return 0;
        }

    }


    /**
     * Looks up one game by gameEmailKey through the helper's getGoal; exceptions propagate to the
     * caller.
     */
    public GameDetail getGame(String gameEmailKey) throws Exception {

        GameDetail goalDetail;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        goalDetail = goalDbHelper.getGoal(sqLiteDatabase, gameEmailKey);
        sqLiteDatabase.close();
        return goalDetail;

    }


    public ArrayList<GameDetail> getAllGames() throws Exception {

        ArrayList<GameDetail> gameDetailList;

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        gameDetailList = goalDbHelper.getAllGoals(sqLiteDatabase);
        sqLiteDatabase.close();
        return gameDetailList;

    }


    /**
     * The helper's getGoalsByTeam chooses which game rows belong to teamId.
     */
    public ArrayList<GameDetail> getGamesForTeam(String teamId) throws Exception {

        ArrayList<GameDetail> gameDetailList;

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        gameDetailList = goalDbHelper.getGoalsByTeam(sqLiteDatabase, teamId);
        sqLiteDatabase.close();
        return gameDetailList;

    }


    public long getGameCountForTeam(String teamId) throws Exception {

        long gameCount;

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        gameCount = goalDbHelper.getTeamUpdatedAt(sqLiteDatabase, teamId);
        sqLiteDatabase.close();
        return gameCount;

    }


    /**
     * jsonFileName is the key passed to the helper's getOtherDataJson.
     */
    public String getOtherData(String jsonFileName) throws Exception {

        String jsonString;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        jsonString = goalDbHelper.getOtherDataJson(sqLiteDatabase, jsonFileName);
        sqLiteDatabase.close();
        return jsonString;

    }

    /**
     * Reads one team row by teamId through the helper; exceptions propagate to the caller.
     */
    public TeamDetail getTeam(String teamId) throws Exception {

        TeamDetail teamDetail;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        teamDetail = goalDbHelper.getTeam(sqLiteDatabase, teamId);
        sqLiteDatabase.close();
        return teamDetail;

    }

    /**
     * Returns the helper's list of every stored team; the handle is closed before returning.
     */
    public ArrayList<TeamDetail> getAllTeams() throws Exception {

        ArrayList<TeamDetail> teamDetailList;

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        GoalTeamDbHelper goalDbHelper = new GoalTeamDbHelper();
        teamDetailList = goalDbHelper.getAllTeams(sqLiteDatabase);
        sqLiteDatabase.close();
        return teamDetailList;

    }


}
