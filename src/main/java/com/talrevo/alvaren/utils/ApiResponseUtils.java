/*
 * Turns the error body of a failed Retrofit call into a message for the user, and uploads recorded
 * goal coordinates in chunks. Each parser reads response.errorBody() once, parses it with Gson and
 * looks inside its data object. An OkHttp body can be read only once, so only one reading parser
 * should be applied to a given response. uploadGoalCoordinates posts synchronously, recurses on
 * the remainder, and on failure throws with the text from parseErrorMessage.
 */
package com.talrevo.alvaren.utils;

import android.content.Context;

import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.models.GoalCoordinate;
import com.talrevo.alvaren.models.post.GoalCoordinatePost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class ApiResponseUtils {


    /**
     * Checks data.message first, then data.errors. The errorMessage argument is returned unchanged
     * only when errors is present but neither parse attempt yields text.
     */
    public static String parseErrorMessage(Response<JsonObject> response, String errorMessage) throws Exception {
        JsonParser parsers = new JsonParser();
        String errorBody = response.errorBody().string();
        JsonObject json = parsers.parse(errorBody).getAsJsonObject();
        //checks whether data message or errors exist or not if so then sets them as error messages
        if (json != null && json.getAsJsonObject("data") != null && json.getAsJsonObject("data").has("message")) {
            errorMessage = json.getAsJsonObject("data").get("message").getAsString();
        } else if (json != null && json.getAsJsonObject("data") != null && json.getAsJsonObject("data").has("errors")) {
            try {
                // When errors is an object, getAsJsonPrimitive throws a ClassCastException, which
                // sends control into the map-of-arrays fallback below.
                errorMessage = json.getAsJsonObject("data").getAsJsonPrimitive("errors").getAsString();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Example: {"data":{"errors":{"email":["taken"],"name":["short"]}}} yields
                    // "taken" if email is the first key the iterator returns; the break stops
                    // after that first key.
                    JSONObject object = new JSONObject(json.getAsJsonObject("data").getAsJsonObject("errors").toString());
                    object.keys();
                    Iterator iterator = object.keys();
                    while (iterator.hasNext()) {
                        JSONArray array = object.getJSONArray((String) iterator.next());
                        errorMessage = array.get(0).toString();
                        break;
                    }
                } catch (Exception infoErrorMessage) {
                    infoErrorMessage.printStackTrace();
                }
            }
        } else {
            // Reached when data is missing or holds neither message nor errors.
            errorMessage = "Something unexpected happened! We\u2019re sorry. Please try again later.";
        }
        return errorMessage;
    }



    
    public static String parseMessageField(Response<JsonObject> response) throws IOException {
        String errorBody;
        JsonParser parsers = new JsonParser();
        errorBody = response.errorBody().string();
        JsonObject json = parsers.parse(errorBody).getAsJsonObject();
        // Throws rather than returning a default when data or message is absent, so callers must
        // expect exceptions.
        return json.getAsJsonObject("data").get("message").getAsString();

    }


    public static String parseValidationError(Response<JsonObject> response)
            throws IOException {
        String errorBody;
        JsonParser parsers = new JsonParser();
        errorBody = response.errorBody().string();
        JsonObject jsonObject = parsers.parse(errorBody).getAsJsonObject();
        // Returns the first element of data.errors.ValidationToken; a missing level at any step
        // throws.
        return jsonObject.getAsJsonObject("data").getAsJsonObject("errors").getAsJsonArray("ValidationToken").get(0).getAsString();

    }

    /**
     * Ignores the response and never reads its body, which leaves the body available for a parser.
     */
    public static String defaultErrorMessage(Response<JsonObject> response)
            throws IOException {
        return "Something unexpected happened! We\u2019re sorry. Please try again later.";

    }

    /**
     * Behaves the same as parseMessageField.
     */
    public static String parseDataMessage(Response<JsonObject> response)
            throws IOException {
        String errorBody;
        JsonParser parsers = new JsonParser();
        errorBody = response.errorBody().string();
        JsonObject jsonObject = parsers.parse(errorBody).getAsJsonObject();
        return jsonObject.getAsJsonObject("data").get("message").getAsString();
    }

    /**
     * Uses execute(), which blocks, so it must run off the main thread. Example with 120000
     * coordinates: the first call posts items 0 to 49999 and recurses with 70000; the next call
     * posts 50000 of those and recurses with 20000; the last call posts those and only then
     * deletes the game locally. A failure on any chunk throws and keeps the local data, although
     * the earlier chunks are already posted.
     */
    public static void uploadGoalCoordinates(Context c, String gameId, ArrayList<GoalCoordinate> marathonDataList) throws Exception {
        AlvaRenApi mService = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        GoalCoordinatePost goalCoordinatePost = new GoalCoordinatePost();
        int listSize = marathonDataList.size();
        goalCoordinatePost.setPersonGameId(gameId);

        //a single request of maximum 50K data can be uploaded
        //If it exceeds 50K, then there will be more post requests to upload the rest data.
        int fifty_thousand = 50000;
        // Copies the sublist so the post object holds no view into the caller's list. An empty
        // list is still posted once and then deleted.
        goalCoordinatePost.setGoalCoordinates(listSize > fifty_thousand ? new ArrayList<>(marathonDataList.subList(0, fifty_thousand)) : new ArrayList<>(marathonDataList.subList(0, listSize)));

        // With no stored token the header becomes "Bearer " followed by nothing.
        String authorization = "Bearer " + PreferenceUtils.getString(c, "token", "");
        final Response<JsonObject> statusPostResponse = mService.postGoalCoordinates(authorization, goalCoordinatePost).execute();

        if (statusPostResponse.isSuccessful()) {
            //if remaining data list are greater than 50K

            if (listSize > fifty_thousand) {
                // Recursion goes one level deeper for every 50000 items; only the final, smaller
                // chunk leads to the deletion.
                uploadGoalCoordinates(c, gameId, new ArrayList<>(marathonDataList.subList(fifty_thousand, listSize)));
            } else {
                //after the last chunk's post, delete the data from local database so that it's not uploaded again
                DbUtils.deleteGame(c, gameId);
            }
        } else throw new Exception(parseErrorMessage(statusPostResponse, ""));

    }
}
