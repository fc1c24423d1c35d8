/*
 * Picks the first screen from stored session preferences, then finishes so back never returns to
 * the splash. onCreate checks three things in order: a tapped notification, a duplicate launcher
 * start and an auto-login id. Every path ends in route or in a notification navigation. autoLogin
 * writes the returned token and flags to preferences before calling route. route reads those same
 * preferences through isSignedIn, so the writes must come first.
 */
package com.talrevo.alvaren.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SplashScreenBinding;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.models.post.UserRegisterPost;
import com.talrevo.alvaren.utils.ApiResponseUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A session that a code or a link verified opens the dashboard; a sign-up still
 * waiting for its code (a stored "token", not verified) the code screen; otherwise onboarding
 * (GetStartedActivity). An "autoLoginId" extra (a sponsorship invitation link) signs in through
 * auth/autologinsignup first. Started again from the launcher while the app already runs, it only
 * closes itself so the running task comes back, unless "suppressAppKill" is set.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tapped push: Firebase hands the message's data to the launch intent as extras.
        if (getIntent().hasExtra("NotificationType") && isSignedIn()) {
            try {
                AppUtils.navigateFromNotification(this, getIntent().getStringExtra("NotificationType"),
                        getIntent().getStringExtra("Actions"), 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                // If the notification navigation throws, the user still lands on the screen the
                // stored session picks, not on a blank splash.
                route(null);
            }
            finish();
            return;
        }
        // All three conditions must hold: the activity is not its task's root, no caller asked to
        // bypass this check, and the intent is a plain launcher start. Any other entry, such as a
        // link, carries on below.
        if (!isTaskRoot() && !getIntent().getBooleanExtra("suppressAppKill", false)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            finish();
            return;
        }
        SplashScreenBinding binding = SplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Kept in a static field on AlvaRenApp, so the id outlives this short-lived activity.
        AlvaRenApp.taskId = getTaskId();

        String autoLoginId = getIntent().getStringExtra("autoLoginId");
        // An empty extra counts as absent. Only a non-empty id triggers the network sign-in;
        // otherwise routing happens at once.
        if (autoLoginId != null && !autoLoginId.isEmpty()) {
            autoLogin(autoLoginId);
        } else {
            route(null);
        }
    }

    /** A stored token whose session a verify reply marked (as VerifyLinkActivity.isReturningUser reads it). */
    private boolean isSignedIn() {
        // A token alone is not enough; one of the three flags must also be true. A token saved
        // before its code was verified therefore routes to the code screen instead.
        return !PreferenceUtils.getString(this, "token", "").isEmpty()
                && (PreferenceUtils.getBoolean(this, "IsUserExisted", false) || PreferenceUtils.getBoolean(this, "isNewUser", false)
                || PreferenceUtils.getBoolean(this, "is_Fb_User", false));
    }

    /**
     * Signed in: the dashboard. A sign-up's unverified token: its code screen. Otherwise
     * onboarding, which shows errorMessage when there is one.
     */
    private void route(String errorMessage) {
        Intent intent;
        if (isSignedIn()) {
            intent = new Intent(this, DashboardActivity.class);
        } else if (!PreferenceUtils.getString(this, "token", "").isEmpty()) {
            intent = new Intent(this, OTPSentActivity.class);
            intent.putExtra("isNewUser", true);
            intent.putExtra("Email", PreferenceUtils.getString(this, "Email", ""));
        } else {
            intent = new Intent(this, GetStartedActivity.class);
            if (errorMessage != null) {
                intent.putExtra("errors", true);
                intent.putExtra("message", errorMessage);
            }
        }
        startActivity(intent);
        finish();
    }

    private void autoLogin(String autoLoginId) {
        UserRegisterPost post = new UserRegisterPost();
        post.setDynamicLink(autoLoginId);
        post.setOSType("android");
        post.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        post.setTimeZone(TimeZone.getDefault().getID());
        post.setDeviceRegistrationToken(AlvaRenApp.deviceRegistrationToken);
        post.setOSVersion(Build.VERSION.RELEASE);
        post.setAppVersion(String.valueOf(364));
        post.setManufacturer(Build.MANUFACTURER);
        post.setModel(Build.MODEL);
        post.setPlatform("android");

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        api.autologin(post).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        // A missing data object or token throws here and falls to the outer catch,
                        // which routes without a message. Email and Name are optional.
                        JsonObject data = response.body().getAsJsonObject("data");
                        PreferenceUtils.putString(SplashActivity.this, "token", data.get("token").getAsString());
                        if (data.has("Email")) {
                            PreferenceUtils.putString(SplashActivity.this, "Email", data.get("Email").getAsString());
                        }
                        if (data.has("Name")) {
                            PreferenceUtils.putString(SplashActivity.this, "UserName", data.get("Name").getAsString());
                        }
                        // IsNewUser is read as an int: 1 means new, while 0, any other number or
                        // an absent field means returning. Exactly one of the two flags becomes
                        // true, so isSignedIn passes once the token is stored.
                        boolean isNewUser = data.has("IsNewUser") && data.get("IsNewUser").getAsInt() == 1;
                        PreferenceUtils.putBoolean(SplashActivity.this, "isNewUser", isNewUser);
                        PreferenceUtils.putBoolean(SplashActivity.this, "IsUserExisted", !isNewUser);
                        PreferenceUtils.putBoolean(SplashActivity.this, "isEmailVerified", true);
                        route(null);
                    } else {
                        // The HTTP status message is the fallback when the error body cannot be
                        // parsed for its message field.
                        String message = response.message();
                        try {
                            message = ApiResponseUtils.parseMessageField(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        route(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    route(null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure passes its exception message to onboarding. That message may
                // be null, and then no error is shown.
                route(t.getMessage());
            }
        });
    }
}
