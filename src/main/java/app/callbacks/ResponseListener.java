/*
 * Callbacks for results loaded through Retrofit and Gson: a raw JsonObject response, a token, game
 * details, settings, goals, and counters such as count, points, rank and status. The game details,
 * count, points, rank and status callbacks each carry an isCache flag beside the value.
 */
package app.callbacks;

import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.google.gson.JsonObject;

import retrofit2.Response;

public interface ResponseListener {

    void onRawResponse(Response<JsonObject> responseValue);

    void onCountLoaded(int count, boolean isCache);

    void onTokenLoaded(String token);

    void onGameLoaded(GameDetails gd1, boolean isCache);

    void onSettingLoaded(GameDetail gd, CommonData.GameSetting setting, String key, int type);

    /**
     * needSaving is a boxed Boolean, so unlike the other flags here it may be null.
     */
    void onGoalLoaded(GoalDetailResponse goal, String gameId, int type, Boolean needSaving);

    void onPointsLoaded(int points, boolean isCache);

    void onRankLoaded(int rank, boolean isCache);

    void onFlagChanged(boolean flag);

    void onStatusLoaded(int status, boolean isCache);

}
