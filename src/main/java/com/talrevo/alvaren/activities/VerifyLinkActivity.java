/*
 * Handles a verification link opened in the app: onCreate turns the link path into token segments,
 * and verifyLink posts them to a signup endpoint (two segments) or a login endpoint (three or
 * more, plus the device's ANDROID_ID). A successful login is followed by registerDevice, which
 * sends device details with the returned bearer token and then, through handleVerifySuccess, saves
 * the session in preferences before opening the dashboard. Error responses are routed by HTTP
 * status to the login screen, the dashboard or an error dialog. The progress dialog created in
 * onCreate is shared by these steps and dismissed in the network callbacks. The static helpers
 * forward to private members for the anonymous callbacks.
 */
package com.talrevo.alvaren.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;

import androidx.annotation.NonNull;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.NavigationDialog;
import com.talrevo.alvaren.models.post.TokenPostOld;
import com.talrevo.alvaren.utils.ApiResponseUtils;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyLinkActivity extends Activity {

    /**
     * Created in onCreate before verifyLink shows it; both request chains reach it through
     * getProgressDialog to dismiss it.
     */
    private ProgressDialog progressDialog;
  @SuppressLint("HardwareIds")
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.LayoutIds.verifyLinkLayout);
        progressDialog = new ProgressDialog(this);

        // Without link data there is nothing to verify, so the activity closes at once.
        if (getIntent().getData() != null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();
            String encodedData = data.getPath();
            // The path is trimmed to bare segments: "/connect/123/abc/456" loses its leading slash
            // and the "connect/" prefix, then splits into ["123", "abc", "456"], a login link;
            // "/validate/123/abc" gives ["123", "abc"], a signup link. replace removes these
            // prefixes anywhere in the path, not only at the start.
            encodedData = encodedData.substring(1);
            encodedData = encodedData.replace("validate/","");
            encodedData = encodedData.replace("connect/","");
            String[] token = encodedData.split("/");
            System.out.println("VerifyLinkActivity.onCreate token list "+new Gson().toJson(token));
            boolean isEmailVerified = PreferenceUtils.getBoolean(this, "isEmailVerified", false);
            // A link of three or more segments on a device whose email is already verified skips
            // the request and opens the dashboard with the already-connected flag and the account
            // message.
            if (isEmailVerified && token.length > 2)
                navigateToDashboard(false, false, true, buildAccountMessage());
            else
                verifyLink(token);

        }else {
           finish();
        }
    }

    @NonNull
    private String buildAccountMessage() {
        // Fills the account placeholder in the string resource with the stored email, or with an
        // empty string if none is stored.
        return getString(AppResources.StringIds.accountMessage).replace("-account_name-", PreferenceUtils.getString(this, "Email", ""));
    }

    private void verifyLink(String[] token) {
        
        // The dialog cannot be dismissed by touch, so it stays up until a callback or a parse
        // failure dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(AppResources.StringIds.verifyingMessage));
        progressDialog.show();

        if (token != null) {
            if (token.length >= 2) {
                final boolean isSignUp;
                TokenPostOld tokenPost = new TokenPostOld();
                // Spaces are removed from the id before parsing. A non-numeric id or uuid only
                // dismisses the dialog, as a short link does, and no request is sent.
                try {
                    tokenPost.setTokenId(Long.parseLong(token[0].replace(" ", "")));
                } catch (NumberFormatException e) {
                    progressDialog.dismiss();
                    return;
                }
                tokenPost.setValidationToken(token[1]);
                // A third segment marks a login link; it must parse as a long and is sent with the
                // device's ANDROID_ID. Exactly two segments mark a signup link.
                if (token.length > 2) {
                    isSignUp = false;
                    try {
                        tokenPost.setUUID(Long.parseLong(token[2]));
                    } catch (NumberFormatException e) {
                        progressDialog.dismiss();
                        return;
                    }
                    tokenPost.setDeviceId(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
                } else isSignUp = true;

                AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
                Call<JsonObject> call;

                // Login and signup links go to different endpoints with the same TokenPostOld
                // body.
                if (token.length > 2)
                    call = api.verifyLoginWithLink(tokenPost);
                else
                    call = api.verifySignupWithLink(tokenPost);

                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        try {
                            getProgressDialog(VerifyLinkActivity.this).dismiss();
                            if (response.isSuccessful()) {
                                // A verified login link still needs the device registered;
                                // registerDevice stores the token and finishes the session setup
                                // only after that second request succeeds.
                                if (token.length > 2) {
                                    System.out.println("VerifyLinkActivity.onResponse dd 1 "+token);
                                    registerDevice(tokenPost.getUUID(), response);
                                } else {
                                    System.out.println("VerifyLinkActivity.onResponse dd 2");
                                    if (isSignUp) {
                                        // On signup, the email in the response's data object must
                                        // match the stored email, ignoring case; a mismatch sends
                                        // the user to the login screen without storing anything.
                                        if (!PreferenceUtils.getString(VerifyLinkActivity.this,"Email","").equalsIgnoreCase(response.body().getAsJsonObject("data").get("Email").getAsString())) {
                                            navigateToLogin("Change message here");
                                            return;
                                        }
                                        // Marks the user as new before the routing decision below.
                                        PreferenceUtils.putBoolean(VerifyLinkActivity.this, "isNewUser", true);
                                    }
                                    if (checkReturningUser(VerifyLinkActivity.this)) {
                                        System.out.println("VerifyLinkActivity.onResponse dd 3");
                                        navigateToDashboard(false, true, false, null);
                                    } else  {
                                        System.out.println("VerifyLinkActivity.onResponse dd 4");
                                        navigateToGetStarted(true);
                                    }
                                }
                            } else {
                                // A 406 carries a message field: login links show it on the login
                                // screen, signup links in an error dialog. If parsing fails the
                                // message stays empty.
                                if (response.code() == 406) {
                                    String errorMessage = "";
                                    try {
                                        errorMessage = ApiResponseUtils.parseMessageField(response);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                   if (token.length > 2) navigateToLogin(errorMessage);
                                    else new NavigationDialog(VerifyLinkActivity.this, getString(AppResources.StringIds.errorTitle), errorMessage, true).show();
                                } else if (response.code() == 422) {
                                    // A 422 starts with "Invalid link" and takes the parsed
                                    // validation error when parsing succeeds. A returning user on
                                    // a login link is sent to the dashboard as already connected
                                    // with the account message instead of the error; otherwise the
                                    // error goes to the dashboard for a returning signup user or
                                    // to the login screen.
                                    String errorMessage = "Invalid link";
                                    try {
                                        errorMessage = ApiResponseUtils.parseValidationError(response);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The else inside binds to the inner if, so the outer else
                                    // below belongs to this length check.
                                    if( token.length > 2)
                                        if (checkReturningUser(VerifyLinkActivity.this)) navigateToDashboard(false, false, true, getAccountMessage(VerifyLinkActivity.this));
                                        else navigateToLogin(errorMessage);

                                    else {
                                        if (checkReturningUser(VerifyLinkActivity.this)) navigateToDashboard(false, false, false, errorMessage);
                                        else navigateToLogin(errorMessage);
                                    }
                                } else if(token.length>2) navigateToLogin(response.message());
                                else new NavigationDialog(VerifyLinkActivity.this, getString(AppResources.StringIds.errorTitle), response.message(), true).show();
                            }
                        } catch (Exception e) {
                            // An exception while handling the response, such as a body without the
                            // expected data fields, is printed and the activity is left as it is.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        try {
                            getProgressDialog(VerifyLinkActivity.this).dismiss();
                            // Login links go back to the login screen; on a signup link the
                            // dialog's Ok closes this activity.
                            if(token.length>2) navigateToLogin(t.getMessage());
                            else new NavigationDialog(VerifyLinkActivity.this, getString(AppResources.StringIds.errorTitle), t.getMessage(), true, "Ok").show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // With fewer than two segments no request is sent; the dialog is dismissed and
                // nothing else happens.
                try{
                    progressDialog.dismiss();
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }
    }


    /**
     * These static helpers forward to instance members so the anonymous callbacks can reach them
     * through an explicit activity reference; each one only delegates.
     */
    static ProgressDialog getProgressDialog(VerifyLinkActivity verifyLinkActivity) {
        return verifyLinkActivity.progressDialog;
    }


    static String getAccountMessage(VerifyLinkActivity verifyLinkActivity) {
        return verifyLinkActivity.buildAccountMessage();
    }

    static boolean checkReturningUser(VerifyLinkActivity verifyLinkActivity) {
        return verifyLinkActivity.isReturningUser();
    }

    static void navigateToDashboardFor(VerifyLinkActivity verifyLinkActivity, boolean isShowDeviceConnected, boolean isShowEmailVerify, boolean isAlreadyConnected, String errors) {
        verifyLinkActivity.navigateToDashboard(isShowDeviceConnected, isShowEmailVerify, isAlreadyConnected, errors);
    }

    static void navigateToGetStartedFor(VerifyLinkActivity verifyLinkActivity, boolean isShowEmailVerify) {
        verifyLinkActivity.navigateToGetStarted(isShowEmailVerify);
    }

    static void handleVerifySuccessFor(VerifyLinkActivity verifyLinkActivity, Response<JsonObject> verifyResponse) {
        verifyLinkActivity.handleVerifySuccess(verifyResponse);
    }

    static void navigateToLoginFor(VerifyLinkActivity verifyLinkActivity, String message) {
        verifyLinkActivity.navigateToLogin(message);
    }

    static void showErrorDialogFor(VerifyLinkActivity verifyLinkActivity, Response<JsonObject> unregisterResponse) {
        verifyLinkActivity.showErrorDialog(unregisterResponse);
    }

    static void registerDeviceFor(VerifyLinkActivity verifyLinkActivity, long uuid, Response<JsonObject> verifyResponse) {
        verifyLinkActivity.registerDevice(uuid, verifyResponse);
    }

    /**
     * True if any of the three stored flags is set: an existing user, a new user from signup, or
     * is_Fb_User.
     */
    private boolean isReturningUser() {
        return PreferenceUtils.getBoolean(this, "IsUserExisted", false)
                || PreferenceUtils.getBoolean(this, "isNewUser", false) || PreferenceUtils.getBoolean(this, "is_Fb_User", false);
    }

    /**
     * Opens the dashboard when search goals are set or the user already existed, otherwise
     * SearchActivity; either way the task is cleared and this activity finished.
     */
    private void routeToHome() {
        if (PreferenceUtils.getBoolean(this, "isSearchGoalsSet", false) || PreferenceUtils.getBoolean(this, "IsUserExisted", false)) {
            Intent homeIntent = new Intent(this, DashboardActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            finish();
        } else {
            Intent homeIntent = new Intent(this, SearchActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            finish();
        }
    }

    private void navigateToDashboard(boolean isShowDeviceConnected, boolean isShowEmailVerify, boolean isAlreadyConnected, String errors) {
        // A stored invite link is replayed as a broadcast four seconds later, sent through the
        // application context so it still fires after this activity has finished. "challenge" is
        // checked first, so a link containing both words takes that route. For challenges the
        // pending flag is set at once; for team invitations only when the delayed task runs.
        String deepLink = PreferenceUtils.getString(this,"inviteLink","");
        System.out.println("VerifyLinkActivity.navigateToDashBoard deeplink "+deepLink);
        if (deepLink != null && deepLink.contains("challenge")){
            AlvaRenApp.deepLinkPending = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.out.println("VerifyLinkActivity.run challange link");

                    AppUtils.sendChallengeBroadcast(AlvaRenApp.appContext);
                }
            },4000);
        }else if (deepLink != null && deepLink.contains("teaminvitation")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlvaRenApp.deepLinkPending = true;
                    System.out.println("VerifyLinkActivity.run team invitation link");

                    AppUtils.sendTeamInviteBroadcast(AlvaRenApp.appContext);
                }
            },4000);
        }
        if (PreferenceUtils.getBoolean(this, "isSearchGoalsSet", false) && PreferenceUtils.getBoolean(this, "IsUserExisted", false)||
                PreferenceUtils.getBoolean(this, "isSearchGoalsSet", false)) {
            // The four extras tell DashboardActivity which notice to show and carry an optional
            // message; NEW_TASK with CLEAR_TASK plus finish leaves the dashboard at the root of a
            // fresh task.
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isDeviceConnected", isShowDeviceConnected);
            intent.putExtra("isEmailVerified", isShowEmailVerify);
            intent.putExtra("isAlreadyConnected", isAlreadyConnected);
            intent.putExtra("errors", errors);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isDeviceConnected", isShowDeviceConnected);
            intent.putExtra("isEmailVerified", isShowEmailVerify);
            intent.putExtra("isAlreadyConnected", isAlreadyConnected);
            intent.putExtra("errors", errors);
            startActivity(intent);
            finish();
        }
    }

    private void navigateToGetStarted(boolean isShowDialogue) {
        // isShowDialogue travels under the "isEmailVerified" extra; the task is cleared as for the
        // dashboard.
        Intent intent = new Intent(this, GetStartedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isEmailVerified", isShowDialogue);
        startActivity(intent);
        finish();
    }

    private void handleVerifySuccess(Response<JsonObject> response) {
        // Saves the session from the verify response's data object: token, Name and Email, plus
        // flags marking the email verified, the device connected and the user as existing. A
        // missing field throws, which the try block in registerDevice's callback catches and
        // prints.
        JsonObject userObject = response.body().getAsJsonObject("data");
        PreferenceUtils.putBoolean(this, "isEmailVerified", true);
        PreferenceUtils.putBoolean(this, "isDeviceConnected", true);
        PreferenceUtils.putString(this, "token", userObject.get("token").getAsString());
        PreferenceUtils.putString(this, "UserName", userObject.get("Name").getAsString());
        PreferenceUtils.putString(this, "Email", userObject.get("Email").getAsString());
        PreferenceUtils.putBoolean(this, "IsUserExisted", true);
        PreferenceUtils.putBoolean(this, "isNewUser", false);
        PreferenceUtils.putBoolean(this, "isTutorilShown", true);
        // Search goals count as set if either flag is 1: IsGameExisted 0 with IsTeamExist 1 stores
        // true, both 0 stores false.
        PreferenceUtils.putBoolean(this, "isSearchGoalsSet", userObject.get("IsGameExisted").getAsInt() == 1 ||
                userObject.get("IsTeamExist").getAsInt() == 1);
        navigateToDashboard(true, false, false, null);
    }

    private void navigateToLogin(String errorMessage) {
        // LoginActivity receives errors=true and the message, which can be empty, or null when it
        // comes from t.getMessage() in onFailure.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("errors", true);
        intent.putExtra("message", errorMessage);
        startActivity(intent);
        finish();
    }

    private void showErrorDialog(Response<JsonObject> response) {
        // 422 and 412 take the error text from the body with different parsers, and a parse
        // failure leaves an empty message; other codes show the HTTP reason phrase.
        if (response.code() == 422) {
            String message = "";
            try {
                message = ApiResponseUtils.parseErrorMessage(response, "");
            } catch (Exception e) {

            }
            new InfoDialog(VerifyLinkActivity.this, getString(AppResources.StringIds.errorTitle), message).show();
        } else if (response.code() == 412) {
            String message = "";
            try {
                message = ApiResponseUtils.parseMessageField(response);
            } catch (Exception e) {

            }
            new InfoDialog(VerifyLinkActivity.this, getString(AppResources.StringIds.errorTitle), message).show();
        } else
            new InfoDialog(VerifyLinkActivity.this, getString(AppResources.StringIds.errorTitle), response.message()).show();
    }

    @SuppressLint("HardwareIds")
    private void registerDevice(long uuid, final Response<JsonObject> verifyResponse) {
        // The token is stored first because the Bearer header of the request below reads it back
        // from preferences.
        PreferenceUtils.putString(this, "token", verifyResponse.body().getAsJsonObject("data").get("token").getAsString());
        // The payload holds the registration token kept by the application, ANDROID_ID, model, SDK
        // level, manufacturer and fixed platform and app version values.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("DeviceRegistrationToken", AlvaRenApp.deviceRegistrationToken);
        jsonObject.addProperty("DeviceNumber", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        jsonObject.addProperty("Action", getString(AppResources.StringIds.deviceAction));
        jsonObject.addProperty("Model", Build.MODEL);
        jsonObject.addProperty("Platform", "Android");
        jsonObject.addProperty("OSVersion", Build.VERSION.SDK_INT);
        jsonObject.addProperty("Manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("AppVersion", 364);
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).updateFIRToken("Bearer " + PreferenceUtils.getString(this, "token", ""), jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    getProgressDialog(VerifyLinkActivity.this).dismiss();
                    // Only after the device registers does handleVerifySuccess store the session
                    // and open the dashboard; on a rejected registration the token stored above
                    // remains but the session flags are not set.
                    if (response.isSuccessful()) {
                        AppUtils.saveDeviceRegistrationToken(VerifyLinkActivity.this);
                        handleVerifySuccessFor(VerifyLinkActivity.this, verifyResponse);
                    } else showErrorDialogFor(VerifyLinkActivity.this, response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    // A network failure shows a network error for the throwable; the activity is
                    // not closed here.
                    getProgressDialog(VerifyLinkActivity.this).dismiss();
                    AppUtils.showNetworkError(VerifyLinkActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
