/*
 * Builds multipart requests that create or edit a team from form values and an optional profile
 * picture, and reports the results to a TeamListener. createTeam and editTeam take the same steps.
 * Each checks that the name and bio are non-empty, wraps every field as a text/plain part, renders
 * the picture to PNG bytes if it changed, then picks the API call with or without a photo part.
 * The listener's onRefresh runs on every outcome, including a failed check, and before any success
 * callback.
 */
package com.talrevo.alvaren.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.callbacks.TeamListener;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.models.teams.TeamDetailsResponse;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Validates and uploads team create and edit forms as multipart parts, reporting to teamListener.
 */
public class TeamSubmitter {


    /**
     * Supplies strings, dialogs, the bearer token and the error handlers; startCropImage casts it
     * to Activity, so it must be one there.
     */
    private final Context context;
    private TeamListener teamListener;

    public TeamSubmitter(Context context, TeamListener teamListener) {
        this.context = context;
        this.teamListener = teamListener;
    }

    /**
     * Sends a new team; on success it passes the created team to onTeamUpdated.
     */
    public void createTeam(String teamName, CheckBox checkbox_make_open, CheckBox checkbox_make_public,
                           String teamBio, ImageView profile_image, boolean isPicChanged) throws Exception {


        String error = null;
        // The name is checked before the bio, so with both empty only the name error is shown. A
        // name of only spaces passes the check and is sent trimmed to an empty string.
        if (teamName == null || teamName.length() == 0) {
            error = context.getString(AppResources.StringIds.team_name_required);
        } else if (teamBio == null || teamBio.length() == 0) {
            error = context.getString(AppResources.StringIds.team_description_required);
        }
        if (error != null) {
            new InfoDialog(context, context.getString(AppResources.StringIds.validation_error_title), error).show();
            // The listener is refreshed even though nothing is sent.
            teamListener.onRefresh();
            return;
        }


        RequestBody teamNameParam = RequestBody.create(MediaType.parse("text/plain"), teamName.trim());
        // A checked box is sent as "1" and an unchecked one as "0"; the calls below pass the
        // public part before the open part.
        RequestBody isOpenTeam = RequestBody.create(MediaType.parse("text/plain"), checkbox_make_open.isChecked() ? "1" : "0");
        RequestBody isPublicTeam = RequestBody.create(MediaType.parse("text/plain"), checkbox_make_public.isChecked() ? "1" : "0");
        // Unlike the name, the bio is sent untrimmed.
        RequestBody teamBioParam = RequestBody.create(MediaType.parse("text/plain"), teamBio);


        // With no picture change, no photo is rendered and the call without a photo part is used.
        RequestBody photoBody = isPicChanged ? buildPhotoBody(profile_image) : null;

        AlvaRenApi apiService = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> resultApi;

        if (photoBody != null) {
            resultApi = apiService.createTeam(AppUtils.getBearerToken(context), teamNameParam, isPublicTeam, isOpenTeam, teamBioParam, photoBody);
        } else {
            resultApi = apiService.createTeamWithoutPic(AppUtils.getBearerToken(context), teamNameParam, isPublicTeam, isOpenTeam, teamBioParam);
        }

        resultApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // onRefresh runs first on every reply, whether it succeeded or not.
                    teamListener.onRefresh();
                    if (!response.isSuccessful()) {
                        if (context != null) AppUtils.handleApiError(context, response);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    Gson gson = new Gson();
                    // A reply whose data can't be parsed into a team is dropped without notice,
                    // and no team callback runs.
                    TeamDetailsResponse teamDetailsResponse = gson.fromJson(response.body().get("data"), TeamDetailsResponse.class);
                    teamListener.onTeamUpdated(teamDetailsResponse.getTeam());
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    teamListener.onRefresh();
                    AppUtils.showNetworkError(context, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for a 300 by 300 crop with guidelines shown. The cropper library returns the result to
     * the Activity's onActivityResult, not to this class.
     */
    public void startCropImage() {
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON)
                .setRequestedSize(300, 300)
                .start((Activity) context);
    }

    /**
     * Same flow as createTeam, with an extra part carrying team_Id; success goes to onTeamLoaded
     * instead of onTeamUpdated.
     */
    public void editTeam(String teamName, CheckBox checkbox_make_open, CheckBox checkbox_make_public,
                         String teamBio, ImageView profile_image, boolean isPicChanged, String team_Id) throws Exception {


        String error = null;
        if (teamName == null || teamName.length() == 0) {
            error = context.getString(AppResources.StringIds.team_name_required);
        } else if (teamBio == null || teamBio.length() == 0) {
            error = context.getString(AppResources.StringIds.team_description_required);
        }
        if (error != null) {
            new InfoDialog(context, context.getString(AppResources.StringIds.validation_error_title), error).show();
            teamListener.onRefresh();
            return;
        }


        RequestBody teamNameParam = RequestBody.create(MediaType.parse("text/plain"), teamName.trim());
        RequestBody isOpenTeam = RequestBody.create(MediaType.parse("text/plain"), checkbox_make_open.isChecked() ? "1" : "0");
        RequestBody isPublicTeam = RequestBody.create(MediaType.parse("text/plain"), checkbox_make_public.isChecked() ? "1" : "0");
        RequestBody teamBioParam = RequestBody.create(MediaType.parse("text/plain"), teamBio);
        RequestBody teamId = RequestBody.create(MediaType.parse("text/plain"), team_Id);

        RequestBody photoBody = isPicChanged ? buildPhotoBody(profile_image) : null;

        AlvaRenApi apiService = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> resultApi;

        if (photoBody != null) {
            resultApi = apiService.editTeam(AppUtils.getBearerToken(context), teamNameParam, isPublicTeam, isOpenTeam, teamBioParam, teamId, photoBody);
        } else {
            resultApi = apiService.editTeamWithoutPic(AppUtils.getBearerToken(context), teamNameParam, isPublicTeam, isOpenTeam, teamBioParam, teamId);
        }

        resultApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    teamListener.onRefresh();
                    if (!response.isSuccessful()) {
                        if (context != null) AppUtils.handleApiError(context, response);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    Gson gson = new Gson();
                    TeamDetailsResponse teamDetailsResponse = gson.fromJson(response.body().get("data"), TeamDetailsResponse.class);
                    teamListener.onTeamLoaded(teamDetailsResponse.getTeam());
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    teamListener.onRefresh();
                    AppUtils.showNetworkError(context, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @NonNull
    private RequestBody buildPhotoBody(ImageView profile_image) {
        byte[] imageBytes;
        Drawable drawable = profile_image.getDrawable();
        Bitmap b = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, AppResources.Colors.photo_fill));
        paint.setStyle(android.graphics.Paint.Style.FILL);
        Canvas canvas = new Canvas(b);
        drawable.draw(canvas);
        canvas.drawBitmap(b, 0, 0, paint);
        RequestBody photoBody;
        if (b != null) {
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, mByteArrayOutputStream);
            imageBytes = mByteArrayOutputStream.toByteArray();
            ByteArrayInputStream mByteArrayInputStream = new ByteArrayInputStream(imageBytes);
        } else {
            imageBytes = null;
        }

        MediaType mediaType = MediaType.parse("image/png");
        photoBody = RequestBody.create(mediaType, imageBytes);
        return photoBody;
    }

    /**
     * Returns a filtered 400 by 400 copy whatever the source's aspect ratio. For example, an 800
     * by 400 image is halved in width and stretched to twice its height.
     */
    public Bitmap scaleBitmap(Bitmap bitmapOrg) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmapOrg.compress(Bitmap.CompressFormat.PNG, 100, bytes);

        int width = 400;
        int height = 400;
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg, width, height, true);
        return resizedBitmap;

    }

}
