/*
 * Static helpers used by the app's screens and background code: notification and deep-link
 * routing, fragment opening, health-data sync scheduling, API error dialogs, date and time-span
 * text, and small view and keyboard utilities. navigateFromNotification is the hub. It parses a
 * JSON actions array and picks a target from the notification type. It then either acts inside a
 * running DashboardActivity or builds an Intent that the launch block at its end starts. Calls
 * share state through PreferenceUtils keys, such as the saved challenge link that
 * sendChallengeBroadcast reads back and the login flags that startBackgroundSyncAlarms checks, so
 * the writer must run before the reader. Sync work is queued through WorkManager under fixed
 * unique names, which clearGoogleFitData, disconnectHealthConnect and cancelSHealthAlarm cancel by
 * those same names.
 */
package com.talrevo.alvaren.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.health.connect.client.HealthConnectClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.talrevo.alvaren.AppBuildFlags;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.SessionExpiredDialogue;
import com.talrevo.alvaren.fragments.AddCardFragment;
import com.talrevo.alvaren.fragments.AddedFavouriteOrginzationsFragmentDuplicate;
import com.talrevo.alvaren.fragments.LeaderBoardFragment;
import com.talrevo.alvaren.fragments.NotificationFragment;
import com.talrevo.alvaren.fragments.ProfileFragment;
import com.talrevo.alvaren.fragments.RedirectionFragment;
import com.talrevo.alvaren.fragments.ReplaceCardFragment;
import com.talrevo.alvaren.fragments.TeamChallengesParticipantsFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;
import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.DashBoardResponse;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.chat.ChatSettings;
import com.talrevo.alvaren.models.chat.UserChatSettings;
import com.talrevo.alvaren.services.GoogleFitSessionEndReceiver;
import com.talrevo.alvaren.services.HealthPermissionManager2;
import com.talrevo.alvaren.services.PermissionActionsKt;
import com.talrevo.alvaren.services.SHealthWorker;
import com.talrevo.alvaren.services.UpdateDeviceAndVersionInfo;
import com.talrevo.alvaren.services.UpdateFirToken;
import com.talrevo.alvaren.services.UploadFitAlarmReceiver;
import com.talrevo.alvaren.services.UploadGoogleFitWorker;
import com.talrevo.alvaren.services.UploadHealthConnectWorker;
import com.talrevo.alvaren.utils.chat.ChatActivity;
import com.talrevo.alvaren.utils.chat.BeldeTroIntegration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.GameScreenView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static and the class holds no instance state; the only class-level data are the
 * request code and the time-unit lengths below.
 */
public class AppUtils {

    /**
     * Request code sent with the sign-in intent in signInToGoogleFit; the activity or fragment
     * that receives the result tells it apart by 200, as the share chooser's result is told apart
     * by 49.
     */
    public static final int REQUEST_CODE_SIGN_IN = 200;
    /**
     * These fields are package-visible and not final, so code in this package can reassign them.
     * The derived lengths are computed once at class initialization, so reassigning
     * MILLIS_PER_SECOND later would leave the minute, hour and longer values unchanged.
     */
    static long MILLIS_PER_SECOND = 1000;
    static long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    static long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    static long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    static long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;
    /**
     * A year is fixed at 365 days and a month at 31 days, so spans are approximate: 31 days counts
     * as one month, while 30 days is still reported in days.
     */
    static long MILLIS_PER_YEAR = MILLIS_PER_DAY * 365;
    static long MILLIS_PER_MONTH = MILLIS_PER_DAY * 31;

    /**
     * Turns a span in milliseconds into a short English label. Units are tested from largest to
     * smallest, and the first whose truncated count is at least one wins. Example: 5,400,000 ms is
     * 1 hour, giving "an hour ago", or "an hour" when isPastOrFuture is true. 45 days is 1 month
     * of 31 days, giving "a month ago". Spans under a minute, including zero and negative values,
     * keep "just now".
     */
    @NonNull
    public static String getRelativeTimeAgo(long timeDifferenceInMillis, boolean isPastOrFuture) {

        long YEARS_UNTIL_EVENT = timeDifferenceInMillis / MILLIS_PER_YEAR;
        long DAYS_UNTIL_EVENT = timeDifferenceInMillis / MILLIS_PER_DAY;
        long HOURS_UNTIL_EVENT = timeDifferenceInMillis / MILLIS_PER_HOUR;
        long MINUTES_UNTIL_EVENT = timeDifferenceInMillis / MILLIS_PER_MINUTE;
        long MONTHS_UNTIL_EVENT = timeDifferenceInMillis / MILLIS_PER_MONTH;

        String relative_date = "just now";
        // Years are tested before months, so 400 days, which is also 12 months of 31 days, reports
        // "an year ago" rather than "12 months ago".
        if (YEARS_UNTIL_EVENT >= 1) {
            if (!isPastOrFuture)
                relative_date = YEARS_UNTIL_EVENT == 1 ? "an year ago" : YEARS_UNTIL_EVENT + " years ago";
            else
                relative_date = YEARS_UNTIL_EVENT == 1 ? "an year" : YEARS_UNTIL_EVENT + " yrs";
        } else if (MONTHS_UNTIL_EVENT >= 1) {
            if (MONTHS_UNTIL_EVENT == 1) {
                if (!isPastOrFuture)
                    relative_date = "a month ago";
                else
                    relative_date = "a month";
            } else {
                if (!isPastOrFuture)
                    relative_date = MONTHS_UNTIL_EVENT + " months ago";
                else
                    relative_date = MONTHS_UNTIL_EVENT + " months";
            }


        } else if (DAYS_UNTIL_EVENT >= 1) {
            if (DAYS_UNTIL_EVENT == 1) {
                if (!isPastOrFuture) relative_date = "a day ago";
                else {
                    relative_date = "a day ";
                }
            } else {

                if (!isPastOrFuture)
                    relative_date = DAYS_UNTIL_EVENT + " days ago";
                else
                    relative_date = DAYS_UNTIL_EVENT + " days";

            }
        } else if (HOURS_UNTIL_EVENT >= 1) {
            // With isPastOrFuture true the label drops "ago" and uses the short "hrs" and "yrs"
            // forms, matching the "min" form of the minute branch.
            if (!isPastOrFuture) {
                relative_date = HOURS_UNTIL_EVENT == 1 ? "an hour ago" : HOURS_UNTIL_EVENT + " hrs ago";
            } else {

                relative_date = HOURS_UNTIL_EVENT == 1 ? "an hour" : HOURS_UNTIL_EVENT + " hrs";
            }
        } else if (MINUTES_UNTIL_EVENT >= 1) {


            if (!isPastOrFuture) {
                if (MINUTES_UNTIL_EVENT == 1) {
                    relative_date = "a min ago";
                } else {
                    relative_date = MINUTES_UNTIL_EVENT + " min ago";
                }
            } else {

                if (MINUTES_UNTIL_EVENT == 1) {
                    relative_date = "a min";
                } else {
                    relative_date = MINUTES_UNTIL_EVENT + " min";
                }


            }
        }
        return relative_date;
    }



    /**
     * Reads PersonGameId from the Data object of the action at folderPosition. Any failure, such
     * as an index past the end, a missing key or a null array, is printed and turns into null
     * instead of reaching navigateFromNotification.
     */
    private static String getPersonGameId(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String personGameId = dataObject.getString("PersonGameId");
            return personGameId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the private getters, this one catches only JSONException. A missing key or
     * out-of-range position returns null, but a null jsonArray throws a NullPointerException to
     * the caller.
     */
    public static String getNotificationId(JSONArray jsonArray, int folderPosition) {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String notificationId = dataObject.getString("NotificationId");
            return notificationId;
        } catch (JSONException jsonException) {
            return null;
        }
    }

    /**
     * Same lookup for NotificationBy, with the same handling: JSON errors give null, while a null
     * array is not caught here.
     */
    public static String getNotificationBy(JSONArray jsonArray, int folderPosition) {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String notificationBy = dataObject.getString("NotificationBy");
            return notificationBy;
        } catch (JSONException jsonException) {
            return null;
        }
    }

    /**
     * Reads TeamUserId the same way getPersonGameId does, printing the error and returning null on
     * any failure.
     */
    private static String getTeamUserId(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String teamUserId = dataObject.getString("TeamUserId");
            return teamUserId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the system share chooser with plain text. The body is the text, a newline, then the
     * url, so a null url leaves only the trailing newline. The chooser title is the text itself,
     * and the subject extra is added only when non-null.
     */
    public static void shareText(Fragment fragment, String text, String subject, String url) {
        try {

            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            if (subject != null)
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text + "\n" + (url == null ? "" : url));
            int REQUEST_CODE = 49;
            // The result returns to the fragment's onActivityResult with request code 49. A
            // failure such as a fragment no longer attached to an activity is printed and ignored.
            fragment.startActivityForResult(Intent.createChooser(sendIntent, text), REQUEST_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the entry or key is missing; unlike the getters above, it prints nothing
     * on failure.
     */
    private static String getParameterIds(JSONArray jsonArray, int folderPosition) throws JSONException {
        String outputString = null;
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            outputString = dataObject.getString("ParameterIds");
            return outputString;
        } catch (Exception e) {
        }
        return outputString;
    }

    /**
     * Reads CalendarChallengeRoute quietly, returning null on any failure; LogActivity routing
     * passes the result on as an extra even when it is null.
     */
    private static String getCalendarChallengeRoute(JSONArray jsonArray, int folderPosition) throws JSONException {
        String url = null;
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            url = dataObject.getString("CalendarChallengeRoute");
            return url;
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Supplies the UserChatId that the herowall branches put into UserChatSettings; null on any
     * failure.
     */
    private static String getUserChatId(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String userChatId = dataObject.getString("UserChatId");
            return userChatId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Used twice by navigateFromNotification: once for the socialize report, and in the
     * Dashboard-Feed case, where a null or empty result shows an error dialog instead of
     * navigating.
     */
    public static String getFeedId(JSONArray jsonArray, int folderPosition) {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String feedId = dataObject.getString("FeedId");
            return feedId;
        } catch (JSONException jsonException) {
            return null;
        }
    }

    /**
     * Replaces whatever is in the fragment container with a ProfileFragment whose arguments ask
     * for the feedback view. Because the transaction is not added to the back stack, Back does not
     * bring the previous fragment back. A failure, such as committing after the activity saved its
     * state, is swallowed, so nothing opens.
     */
    public static void openFeedbackFragment(FragmentManager fragmentManager) {
        try {

            Bundle bundle = new Bundle();
            bundle.putBoolean("openFeedback", true);
            bundle.putInt("fromWhichFragment", 1);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment profileFragment = new ProfileFragment();
            profileFragment.setArguments(bundle);
            fragmentTransaction.replace(AppResources.ViewIds.fragmentContainer, profileFragment, "Profile");
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the container with a fresh NotificationFragment, also without a back-stack entry,
     * and swallows any failure.
     */
    public static void openNotificationFragment(AppCompatActivity context) {
        try {
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            NotificationFragment notificationFragment = new NotificationFragment();
            fragmentTransaction.replace(AppResources.ViewIds.fragmentContainer, notificationFragment, "notification_fragment");
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }


    /**
     * Adds a ReplaceCardFragment on top of the current fragment and records the transaction under
     * the backStack name, so it can be popped by that name later. fromReplaceCard is 1 here and 0
     * in openAddCardFragment, and PersonGameId is included only when non-null.
     */
    public static void openReplaceCardFragment(FragmentManager fragmentManager, String personGameId, String backStack) {
        try {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment replaceCardFragment = new ReplaceCardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fromReplaceCard", 1);
            if (personGameId != null)
                bundle.putString("PersonGameId", personGameId);
            replaceCardFragment.setArguments(bundle);
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, replaceCardFragment, "ReplaceCardFragment");
            fragmentTransaction.addToBackStack(backStack);
            fragmentTransaction.commit();

        } catch (Exception ignored) {
        }
    }

    /**
     * Adds a RedirectionFragment carrying the URL and the label, each only when non-null. The
     * transaction goes on the back stack unnamed, so Back removes the fragment.
     */
    public static void openRedirectionFragment(FragmentManager fragmentManager, String redirection, String lable) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment redirectionFragment = new RedirectionFragment();
            Bundle bundle = new Bundle();
            if (redirection != null)
                bundle.putString("REDIRECTIONURL", redirection);
            if (lable != null)
                bundle.putString("Lable", lable);
            redirectionFragment.setArguments(bundle);
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, redirectionFragment, "RedirectionFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same lookup for PopupNotificationId; a JSON error is printed before null is returned.
     */
    public static String getPopupNotificationId(JSONArray jsonArray, int folderPosition) {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String notificationId = dataObject.getString("PopupNotificationId");
            return notificationId;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return null;

        }
    }

    /**
     * ChallengeId lookup used by the challenge and herowall routes; null on any failure.
     */
    private static String getChallengeId(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String challengeId = dataObject.getString("ChallengeId");
            return challengeId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts the sign-in flow from the activity when one is given, otherwise from the fragment, so
     * the result reaches whichever one started it under REQUEST_CODE_SIGN_IN. With both null,
     * nothing happens; other failures are printed.
     */
    public static void signInToGoogleFit(Activity activity, Fragment fragment, GoogleFitManager googleFitManager) {
        try {
            if (activity != null) {
                // signOutAndRevoke runs before the sign-in intent only when the network is
                // connected; offline, the intent is launched without it.
                if (isNetworkConnected(activity)) googleFitManager.signOutAndRevoke();
                activity.startActivityForResult(googleFitManager.obtainSignInClient().getSignInIntent(), REQUEST_CODE_SIGN_IN);
            } else if (fragment != null) {
                if (isNetworkConnected(fragment.getActivity())) googleFitManager.signOutAndRevoke();
                fragment.startActivityForResult(googleFitManager.obtainSignInClient().getSignInIntent(), REQUEST_CODE_SIGN_IN);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the favourites fragment with listSize stored under "position" and PersonGameId as
     * given. IsFavouriteExist comes from ValueUtils.isFavouriteExist(selected). The transaction is
     * kept on the back stack so Back closes it.
     */
    public static void openAddedFavouritesFragment(Context context, int selected, FragmentManager fragmentManager, int listSize, String personGameId) {
        try {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment addedFavouriteOrginzationsFragment = new AddedFavouriteOrginzationsFragmentDuplicate();
            Bundle bundle = new Bundle();
            bundle.putInt("position", listSize);
            bundle.putString("PersonGameId", personGameId);
            if (ValueUtils.isFavouriteExist(selected)) {
                bundle.putBoolean("IsFavouriteExist", true);

            } else {
                bundle.putBoolean("IsFavouriteExist", false);

            }
            addedFavouriteOrginzationsFragment.setArguments(bundle);
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, addedFavouriteOrginzationsFragment, "AddedFavouriteOrginzationsFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } catch (Exception ignored) {

        }
    }

    /**
     * Delivers an immediate broadcast to GoogleFitSessionEndReceiver by creating a PendingIntent
     * with request code 0 and calling send() on it straight away. Failures, including a cancelled
     * PendingIntent, are printed and ignored.
     */
    public static void broadcastGoogleFitSessionEnd(Context context) {
        try {
            Intent googleFitSessionEndReceiver = new Intent(context, GoogleFitSessionEndReceiver.class);
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE;
                PendingIntent.getBroadcast(
                        context,
                        0,
                        googleFitSessionEndReceiver,
                        flag
                ).send();
            } else {
                // Both branches include FLAG_IMMUTABLE, which apps targeting Android 12 (S) and
                // later must state. Below S, FLAG_CANCEL_CURRENT also drops any matching earlier
                // PendingIntent, so a fresh one is created and sent.
                flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                PendingIntent.getBroadcast(
                        context,
                        0,
                        googleFitSessionEndReceiver,
                        flag
                ).send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes an in-process "Notifications" broadcast through LocalBroadcastManager, so only
     * receivers registered with that manager inside this app see it. The actions string is passed
     * on unparsed.
     */
    public static void sendNotificationBroadcast(Context context, String body, String title, String notificationType, String actions, int inAppVersion) {
        Intent notificationsIntent = new Intent("Notifications");
        notificationsIntent.putExtra("NotificationType", notificationType);
        notificationsIntent.putExtra("Actions", actions);
        notificationsIntent.putExtra("Title", title);
        notificationsIntent.putExtra("Description", body);
        notificationsIntent.putExtra("InAppVersionNumberAndroid", inAppVersion);
        LocalBroadcastManager.getInstance(context).sendBroadcast(notificationsIntent);
    }

    /**
     * Rebuilds the challenge payload from the link stored under "challenge", so
     * saveChallengeDeepLink must run first. The Id extra is put before the raw link: if
     * getChallengeIdFromLink throws, neither extra is added, yet the broadcast is still sent.
     * Example: a stored link ending in "/challenge/42?x=1" yields Id "42".
     */
    public static void sendChallengeBroadcast(Context context) {
        Intent notificationsIntent = new Intent("challenge");
        try {
            notificationsIntent.putExtra("Id", getChallengeIdFromLink(PreferenceUtils.getString(context, "challenge", "")));
            notificationsIntent.putExtra("Challenge-DynamicLink", PreferenceUtils.getString(context, "challenge", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(notificationsIntent);
    }

    /**
     * Sends the last path segment of the stored team invite link as teamInvitationId; when the
     * link has no segment to match, the extra is null. The segment is computed a second time only
     * for the printed log line.
     */
    public static void sendTeamInviteBroadcast(Context context) {
        Intent notificationsIntent = new Intent("teaminvitation");
        try {
            notificationsIntent.putExtra("teamInvitationId", getTeamIdFromDynamicLink(PreferenceUtils.getString(context, "teamInvitationId", "")));
            System.out.println("AppUtils.sendTeamInviteBroadcast sfdfsd sdf sd broadcard data done " + getTeamIdFromDynamicLink(PreferenceUtils.getString(context, "teamInvitationId", "")));
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("AppUtils.sendTeamInviteBroadcast sfdfsd sdf sd broadcard data " + e.getMessage());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(notificationsIntent);
    }

    /**
     * Uses the same "teaminvitation" action and extra key as the other two team senders, but
     * passes the given value unchanged. A receiver therefore gets an extracted id from
     * sendTeamInviteBroadcast, the caller's value here, and the whole stored link from
     * sendTeamInvitationFromPrefs.
     */
    public static void sendTeamInviteIdBroadcast(Context context, String deepLink) {
        Intent notificationsIntent = new Intent("teaminvitation");
        try {
            notificationsIntent.putExtra("teamInvitationId", deepLink);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(notificationsIntent);
    }

    /**
     * Sends the stored invite link as it was saved by saveTeamInviteLink, without extracting the
     * last segment.
     */
    public static void sendTeamInvitationFromPrefs(Context context) {
        Intent notificationsIntent = new Intent("teaminvitation");
        try {
            notificationsIntent.putExtra("teamInvitationId", PreferenceUtils.getString(context, "teamInvitationId", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(notificationsIntent);
    }

    /**
     * Local "autoLogin" broadcast carrying the link under autoLoginId. Here the whole body is
     * inside the try, so a failure means no broadcast is sent.
     */
    public static void sendAutoLoginBroadcast(Context context, String dynamicLink) {
        try {
            Intent notificationsIntent = new Intent("autoLogin");
            notificationsIntent.putExtra("autoLoginId", dynamicLink);
            LocalBroadcastManager.getInstance(context).sendBroadcast(notificationsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DynamicLink lookup for the Challenge-DynamicLink route; null on any failure.
     */
    private static String getDynamicLink(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String dynamicLink = dataObject.getString("DynamicLink");
            return dynamicLink;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The group id becomes the ChatSettings guid in the herowall branches; null on any failure.
     */
    private static String getHeroWallGroupId(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String heroWallGroupId = dataObject.getString("HeroWallGroupId");
            return heroWallGroupId;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * The name becomes the ChatSettings group name in the herowall branches; null on any failure.
     */
    private static String getHeroWallName(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String heroWallName = dataObject.getString("HeroWallName");
            return heroWallName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the joined flag as text. navigateFromNotification compares it with "1" ignoring
     * case, and a missing key gives null.
     */
    private static String getIsChatGroupJoined(JSONArray jsonArray, int folderPosition) throws JSONException {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String isChatGroupJoined = dataObject.getString("IsChatGroupJoined");
            return isChatGroupJoined;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other getters, this one catches nothing. A missing URL key or bad position throws
     * JSONException out of navigateFromNotification, which declares throws Exception, to its
     * caller.
     */
    private static String getUrl(JSONArray jsonArray, int folderPosition) throws JSONException {
        JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
        JSONObject dataObject = jsonObject1.getJSONObject("Data");
        String url = dataObject.getString("URL");
        return url;
    }

    /**
     * Routes a tapped notification or deep link. actions is a JSON array whose element at
     * folderPosition holds a Data object with the ids the target needs. When fromActivity is true
     * and context is a running DashboardActivity, many cases open their screen in place and
     * return. Otherwise the chosen intent falls through to the launch block at the end. The
     * socialize report and the finish paths cast context to Activity; failures there are caught
     * and printed.
     */
    public static void navigateFromNotification(Context context, String notificationType, String actions, int folderPosition, boolean fromActivity) throws Exception {
        JSONArray jsonArray = null;
        // Default target. A type with no case, such as "GeneralMessage" or "System-Notification",
        // launches SplashActivity. So do the data-guarded cases below when jsonArray is null.
        Intent loginActivity = new Intent(context, SplashActivity.class);
        // When set, the calling activity is finished instead of starting a fresh task
        boolean finishCaller = false;
        // A malformed or null actions string is printed and leaves jsonArray null; cases guarded
        // by a null check then keep the SplashActivity default.
        try {
            jsonArray = new JSONArray(actions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Types other than Challenge-Leaderboard-Activities report the action through
            // AlvaRenRemoteActions with the notification and feed ids. Errors here are printed, so
            // routing continues.
            if (!notificationType.equalsIgnoreCase("Challenge-Leaderboard-Activities")) {
                AlvaRenRemoteActions.sendSocializeNotification((Activity) context, getNotificationId(jsonArray, folderPosition), getFeedId(jsonArray, folderPosition), BundleKeys.ActionMode.ACTION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Matching here is exact and case-sensitive, while the type checks before and after the
        // switch use equalsIgnoreCase.
        switch (notificationType) {
            case "Dashboard":
                loginActivity = new Intent(context, DashboardActivity.class);
                break;
            // A joined chat group ("1") opens the group chat: in place inside DashboardActivity,
            // or right after DashboardActivity is started. A group not joined falls back to the
            // challenge leaderboard with the same extras as the Challenge-Leaderboard case.
            case "Challenge-Herowall": {
                String isChatGroupJoined = getIsChatGroupJoined(jsonArray, folderPosition);

                if (isChatGroupJoined.equalsIgnoreCase("1")) {
                    System.out.println("AppUtils.navigateFromNotification this is called " + fromActivity + " and " + (context instanceof DashboardActivity));
                    if (fromActivity && context instanceof DashboardActivity) {
                        // Both settings objects are filled from the same Data object, with the
                        // provider fixed to "BeldeTro", and are handed to openChatGroup with the
                        // challenge id.
                        UserChatSettings userChatSettings = new UserChatSettings();
                        userChatSettings.setUserChatId(getUserChatId(jsonArray, folderPosition));
                        userChatSettings.setIsChatGroupJoined(getIsChatGroupJoined(jsonArray, folderPosition));
                        ChatSettings chatSettings = new ChatSettings();
                        chatSettings.setChatGroupName(getHeroWallName(jsonArray, folderPosition));
                        chatSettings.setGuid(getHeroWallGroupId(jsonArray, folderPosition));
                        chatSettings.setChatServiceProvider("BeldeTro");
                        BeldeTroIntegration beldeTroIntegration = new BeldeTroIntegration();
                        beldeTroIntegration.openChatGroup(context, null, userChatSettings, getChallengeId(jsonArray, folderPosition), chatSettings, null, null, null, null, null, null);
                        return;
                    } else {
                        // This branch returns after opening the chat, so the launch block at the
                        // end does not run for it; the task-flag and finish logic is therefore
                        // repeated here before startActivity.
                        loginActivity = new Intent(context, DashboardActivity.class);
                        if (notificationType.equalsIgnoreCase("NoDevice-ShowDeviceSources") && fromActivity) {
                        } else {
                            if (!notificationType.equalsIgnoreCase("System-Notification")) {
                                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            } else {
                                try {
                                    ((Activity) context).finish();
                                    Log.e("DV_DEBUG", "openDeviceSource: navigate 695");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // DashboardActivity is started first, then the chat group is opened on the
                        // original context with the same settings as the in-place path.
                        context.startActivity(loginActivity);
                        UserChatSettings userChatSettings = new UserChatSettings();
                        userChatSettings.setUserChatId(getUserChatId(jsonArray, folderPosition));
                        userChatSettings.setIsChatGroupJoined(getIsChatGroupJoined(jsonArray, folderPosition));
                        ChatSettings chatSettings = new ChatSettings();
                        chatSettings.setChatGroupName(getHeroWallName(jsonArray, folderPosition));
                        chatSettings.setGuid(getHeroWallGroupId(jsonArray, folderPosition));
                        chatSettings.setChatServiceProvider("BeldeTro");
                        BeldeTroIntegration beldeTroIntegration = new BeldeTroIntegration();
                        beldeTroIntegration.openChatGroup(context, null, userChatSettings, getChallengeId(jsonArray, folderPosition), chatSettings, null, null, null, null, null, null);

                        return;
                    }

                } else {
                    // FromNotNow 8 with ChallengeId and NotificationBy is the extra set that the
                    // Challenge-Leaderboard case also builds. In place, the leaderboard opener
                    // clears the back stack instead.
                    loginActivity = new Intent(context, DashboardActivity.class);
                    loginActivity.putExtra("FromNotNow", 8);
                    loginActivity.putExtra("ChallengeId", getChallengeId(jsonArray, folderPosition));
                    loginActivity.putExtra("NotificationBy", getNotificationBy(jsonArray, folderPosition));
                    if (fromActivity && context instanceof DashboardActivity) {
                        openChallengeLeaderboardFromNotification(fromActivity, context, getChallengeId(jsonArray, folderPosition), null, getNotificationBy(jsonArray, folderPosition), false, false);
                        return;
                    }

                }
                break;
            }

            // In place, the public profile replaces the container. Otherwise DashboardActivity
            // receives openProfilePublic with FromNotNow set to BundleKeys.Code4.
            case "UserProfile":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", BundleKeys.Code4);
                loginActivity.putExtra("openProfilePublic", true);
                if (fromActivity && context instanceof DashboardActivity) {
                    openProfilePublicFragment((AppCompatActivity) context);
                    return;
                }
                break;

            // Needs data: with a null array the intent stays the SplashActivity default.
            case "InviteASponsor":
                if (jsonArray != null) {
                    String personGameId = getPersonGameId(jsonArray, folderPosition);
                    loginActivity = new Intent(context, DashboardActivity.class);
                    loginActivity.putExtra("FromNotNow", 1);
                    loginActivity.putExtra("openInviteSponsor", true);
                    loginActivity.putExtra("PersonGameId", personGameId);

                }
                break;

            // Sets the shouldfetchdashboard flag, the same one handleDashboardResponse sets,
            // before opening SearchActivity with GoalDetails true. This type has no in-place path.
            case "NewUser-AddGoal":
                PreferenceUtils.putBoolean(context, "shouldfetchdashboard", true);
                loginActivity = new Intent(context, SearchActivity.class);
                loginActivity.putExtra("GoalDetails", true);
                break;

            // Both achievement types share one branch that sends openCharities with the
            // PersonGameId.
            case "NewUser-GoalAchieved-ShowCharities":
            case "GoalAchieved-ShowCharities":
                if (jsonArray != null) {
                    String personGameId = getPersonGameId(jsonArray, folderPosition);
                    loginActivity = new Intent(context, DashboardActivity.class);
                    loginActivity.putExtra("FromNotNow", 1);
                    loginActivity.putExtra("openCharities", true);
                    loginActivity.putExtra("PersonGameId", personGameId);
                }
                break;


            case "AccountLimits":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", BundleKeys.Code4);
                loginActivity.putExtra("openAccountLimits", true);
                break;


            // Builds a view intent for the app's store listing instead of an app screen. It still
            // passes through the launch block, so it gets the new-task and clear-task flags.
            case "ForceUpdate":
                loginActivity = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.talrevo.alvaren"));
                break;


            // The relaunch sends PersonGameId as an empty string. The in-place path passes null,
            // so openAddCardFragment leaves the key out.
            case "NoCreditCard-AddCard":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 1);
                loginActivity.putExtra("openAddCard", true);
                loginActivity.putExtra("PersonGameId", "");
                if (fromActivity && context instanceof DashboardActivity) {
                    openAddCardFragment(((AppCompatActivity) context).getSupportFragmentManager(), null);
                    return;
                }

                break;


            // Same shape as the add-card case. The in-place ReplaceCardFragment is recorded under
            // the "homefragment" back-stack name.
            case "CardError-ReplaceCard":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 1);
                loginActivity.putExtra("openReplaceCard", true);
                loginActivity.putExtra("PersonGameId", "");

                if (fromActivity && context instanceof DashboardActivity) {
                    openReplaceCardFragment(((AppCompatActivity) context).getSupportFragmentManager(), null, "homefragment");
                    return;
                }
                break;

            // Relaunches with GoalDetailsNewFragment set to 1; this type has no in-place path.
            case "GoalDetails":
                if (jsonArray != null) {
                    loginActivity = new Intent(context, DashboardActivity.class);
                    String personGameId = getPersonGameId(jsonArray, folderPosition);
                    loginActivity.putExtra("GoalDetailsNewFragment", 1);
                    loginActivity.putExtra("FromNotNow", 1);
                    loginActivity.putExtra("PersonGameId", personGameId);

                }
                break;


            // A missing or empty FeedId stops routing with an error dialog and no navigation. A
            // present one is sent with FromNotNow 7.
            case "Dashboard-Feed":
                if (jsonArray != null) {
                    loginActivity = new Intent(context, DashboardActivity.class);
                    String dashboardFeedId = getFeedId(jsonArray, folderPosition);
                    if (dashboardFeedId != null && dashboardFeedId.length() != 0) {
                        loginActivity.putExtra("FeedId", dashboardFeedId);
                        loginActivity.putExtra("FromNotNow", 7);
                    } else {
                        MessageDialogue messageDialogue = new MessageDialogue(context, "Oops!", BundleKeys.UnableToAccessDashboard);
                        messageDialogue.show();
                        return;
                    }
                }
                break;

            case "Dashboard-Push-Notification":
                loginActivity = new Intent(context, DashboardActivity.class);
                break;


            // Sets the static AlvaRenApp.isMakeItPublicPending flag, which lives only in this
            // process, alongside the intent extras.
            case "GoalDetails-MakeItPublic":
                if (jsonArray != null) {
                    AlvaRenApp.isMakeItPublicPending = true;
                    String personGameId = getPersonGameId(jsonArray, folderPosition);
                    loginActivity = new Intent(context, DashboardActivity.class);
                    loginActivity.putExtra("FromNotNow", 1);
                    loginActivity.putExtra("PersonGameId", personGameId);
                    loginActivity.putExtra("GoalDetails-MakeItPublic", true);
                }
                break;


            case "Spreadtheword":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", BundleKeys.Code4);
                break;


            // Chooses DashboardActivity once the dashboard has been reached before. Otherwise it
            // chooses SplashActivity and sets finishCaller, so the splash starts without the
            // clear-task flags and the caller is finished.
            case "Challenge-DynamicLink":
                if (jsonArray != null) {
                    String dynamicLink = getDynamicLink(jsonArray, folderPosition);
                    Log.e("CDL_DEBUG", "navigateFromNotification link: " + dynamicLink);
                    if (PreferenceUtils.getBoolean(context, "isDashBoardReached")) {
                        loginActivity = new Intent(context, DashboardActivity.class);
                    } else {
                        loginActivity = new Intent(context, SplashActivity.class);
                        finishCaller = true;
                    }
                    // The link is saved before the broadcast because sendChallengeBroadcast reads
                    // it back from preferences. When already in an activity, that broadcast
                    // replaces the launch and routing ends.
                    saveChallengeDeepLink(context, dynamicLink);
                    if (fromActivity) {
                        sendChallengeBroadcast(context);
                        return;
                    }

                }
                break;


            // In place, openChallengeLeaderboardFromNotification clears the back stack and shows
            // the leaderboard; otherwise the same ids travel as extras with FromNotNow 8.
            case "Challenge-Leaderboard":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 8);
                loginActivity.putExtra("ChallengeId", getChallengeId(jsonArray, folderPosition));
                loginActivity.putExtra("NotificationBy", getNotificationBy(jsonArray, folderPosition));
                if (fromActivity && context instanceof DashboardActivity) {
                    openChallengeLeaderboardFromNotification(fromActivity, context, getChallengeId(jsonArray, folderPosition), null, getNotificationBy(jsonArray, folderPosition), false, false);
                    return;
                }
                break;

            // FromNotNow 9 with PersonGameId, TeamId and NotificationBy; in place the team
            // participants list opens. Each getter call re-reads the same array entry.
            case "Team-Participant-Leaderboard":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 9);
                loginActivity.putExtra("PersonGameId", getPersonGameId(jsonArray, folderPosition));
                loginActivity.putExtra("TeamId", getTeamUserId(jsonArray, folderPosition));
                loginActivity.putExtra("NotificationBy", getNotificationBy(jsonArray, folderPosition));
                System.out.println("AppUtils.navigateFromNotification this is called ");
                if (fromActivity && context instanceof DashboardActivity) {
                    openTeamChallengeParticipants(context, getPersonGameId(jsonArray, folderPosition), getTeamUserId(jsonArray, folderPosition), getNotificationBy(jsonArray, folderPosition));
                    return;
                }
                break;

            // The relaunch extras use FromNotNow 1002 and include the parameter ids and route. The
            // in-place openLogActivity call receives only the PersonGameId and null.
            case "LogActivity":
                String PersonGameId = getPersonGameId(jsonArray, folderPosition);
                String ParameterId = getParameterIds(jsonArray, folderPosition);
                String CalendarChallengeRoute = getCalendarChallengeRoute(jsonArray, folderPosition);
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 1002);
                loginActivity.putExtra("PersonGameId", PersonGameId);
                loginActivity.putExtra("ParameterIds", ParameterId);
                loginActivity.putExtra("CalendarChallengeRoute", CalendarChallengeRoute);
                if (fromActivity && context instanceof DashboardActivity) {
                    ((DashboardActivity) context).openLogActivity(PersonGameId, null);
                    return;
                }

                break;
            // getUrl throws on a missing URL instead of returning null, so such a notification
            // ends routing with an exception before any launch.
            case "InApp-Browser":
                String url = getUrl(jsonArray, folderPosition);
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 1003);
                loginActivity.putExtra("URL", url);
                if (fromActivity && context instanceof DashboardActivity) {
                    ((DashboardActivity) context).openInAppBrowser(url);
                    return;
                }

                break;

            // Handled exactly like Challenge-Herowall, including its in-place chat,
            // relaunch-then-chat and leaderboard fallback paths.
            case "Team-Challenge-Herowall": {
                String isChatGroupJoined = getIsChatGroupJoined(jsonArray, folderPosition);

                if (isChatGroupJoined.equalsIgnoreCase("1")) {
                    System.out.println("AppUtils.navigateFromNotification this is called " + fromActivity + " and " + (context instanceof DashboardActivity));
                    if (fromActivity && context instanceof DashboardActivity) {
                        UserChatSettings userChatSettings = new UserChatSettings();
                        userChatSettings.setUserChatId(getUserChatId(jsonArray, folderPosition));
                        userChatSettings.setIsChatGroupJoined(getIsChatGroupJoined(jsonArray, folderPosition));
                        ChatSettings chatSettings = new ChatSettings();
                        chatSettings.setChatGroupName(getHeroWallName(jsonArray, folderPosition));
                        chatSettings.setGuid(getHeroWallGroupId(jsonArray, folderPosition));
                        chatSettings.setChatServiceProvider("BeldeTro");
                        BeldeTroIntegration beldeTroIntegration = new BeldeTroIntegration();
                        beldeTroIntegration.openChatGroup(context, null, userChatSettings, getChallengeId(jsonArray, folderPosition), chatSettings, null, null, null, null, null, null);
                        return;
                    } else {
                        loginActivity = new Intent(context, DashboardActivity.class);
                        if (notificationType.equalsIgnoreCase("NoDevice-ShowDeviceSources") && fromActivity) {
                        } else {
                            if (!notificationType.equalsIgnoreCase("System-Notification")) {
                                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            } else {
                                try {
                                    ((Activity) context).finish();
                                    Log.e("DV_DEBUG", "openDeviceSource: navigate 695");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        context.startActivity(loginActivity);
                        UserChatSettings userChatSettings = new UserChatSettings();
                        userChatSettings.setUserChatId(getUserChatId(jsonArray, folderPosition));
                        userChatSettings.setIsChatGroupJoined(getIsChatGroupJoined(jsonArray, folderPosition));
                        ChatSettings chatSettings = new ChatSettings();
                        chatSettings.setChatGroupName(getHeroWallName(jsonArray, folderPosition));
                        chatSettings.setGuid(getHeroWallGroupId(jsonArray, folderPosition));
                        chatSettings.setChatServiceProvider("BeldeTro");
                        BeldeTroIntegration beldeTroIntegration = new BeldeTroIntegration();
                        beldeTroIntegration.openChatGroup(context, null, userChatSettings, getChallengeId(jsonArray, folderPosition), chatSettings, null, null, null, null, null, null);

                        return;
                    }
                } else {
                    loginActivity = new Intent(context, DashboardActivity.class);
                    loginActivity.putExtra("FromNotNow", 8);
                    loginActivity.putExtra("ChallengeId", getChallengeId(jsonArray, folderPosition));
                    loginActivity.putExtra("NotificationBy", getNotificationBy(jsonArray, folderPosition));
                    if (fromActivity && context instanceof DashboardActivity) {
                        openChallengeLeaderboardFromNotification(fromActivity, context, getChallengeId(jsonArray, folderPosition), null, getNotificationBy(jsonArray, folderPosition), false, false);
                        return;
                    }

                }
                break;
            }

            // Flags the notification list for refetching. It then opens the list in place through
            // NavigationHelper, or relaunches with FromNotNow 5 and the notification and type ids.
            case "Notifications":

                PreferenceUtils.putBoolean(context, "shouldfetchnotification", true);
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 5);
                loginActivity.putExtra("openNotification", true);
                String notificationTypeId = getNotificationTypeId(jsonArray, folderPosition);
                String UserNotificationId = getNotificationId(jsonArray, folderPosition);
                loginActivity.putExtra("UserNotificationId", UserNotificationId);
                loginActivity.putExtra("NotificationTypeId", notificationTypeId);
                if (fromActivity && context instanceof DashboardActivity) {
                    NavigationHelper.showNotifications((DashboardActivity) context, UserNotificationId, notificationTypeId, true);
                    return;
                }

                break;

            // The ids are read with has() checks, so a missing Data object or key becomes "0"
            // rather than an error; a bad position still throws from getJSONObject.
            case "Challenge-Leaderboard-Activities":
                if (jsonArray != null) {
                    String userNotificationId;
                    String activityNotificationTypeId;
                    String activityPersonGameId;
                    JSONObject actionObject = jsonArray.getJSONObject(folderPosition);
                    if (actionObject.has("Data")) {
                        JSONObject dataObject = actionObject.getJSONObject("Data");
                        userNotificationId = dataObject.has("NotificationId") ? dataObject.getString("NotificationId") : "0";
                        activityNotificationTypeId = dataObject.has("NotificationTypeId") ? dataObject.getString("NotificationTypeId") : "0";
                        activityPersonGameId = dataObject.has("PersonGameId") ? dataObject.getString("PersonGameId") : "0";
                    } else {
                        activityNotificationTypeId = "0";
                        activityPersonGameId = "0";
                        userNotificationId = "0";
                    }
                    // In place, the GameScreenView cast opens the socialize notification using
                    // getNotificationId, not the defaulted userNotificationId.
                    if (fromActivity && context instanceof DashboardActivity) {
                        ((GameScreenView) context).openSocializeNotification(getNotificationId(jsonArray, folderPosition));
                        return;
                    }
                    Log.e("AppUtils",
                            "openSocializeNotifications: userNotificationId =  popup: " + userNotificationId + " " + activityNotificationTypeId + " " + activityPersonGameId);
                    loginActivity = new Intent(context, DashboardActivity.class);
                    loginActivity.putExtra("FromNotNow", 10);
                    loginActivity.putExtra("UserNotificationId", userNotificationId);
                }
                // Set even when the array is null. In that case the caller is finished and the
                // SplashActivity default starts without the clear-task flags.
                finishCaller = true;
                break;

            // Keeps the SplashActivity default and finishes the caller.
            case "GeneralMessage":
                finishCaller = true;
                break;

            // In place, the feedback view replaces the container; otherwise DashboardActivity gets
            // FromNotNow 6 with openFeedback.
            case "UserFeedback":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", 6);
                loginActivity.putExtra("openFeedback", true);
                if (fromActivity && context instanceof DashboardActivity) {
                    openFeedbackFragment(((AppCompatActivity) context).getSupportFragmentManager());
                    return;
                }

                break;

            // Both device-source types share extras. The launch block starts
            // NoDevice-ShowDeviceSources from an activity on top of the caller without flags,
            // while DeviceError-ShowDeviceSources gets the usual handling.
            case "NoDevice-ShowDeviceSources":
            case "DeviceError-ShowDeviceSources":
                loginActivity = new Intent(context, DashboardActivity.class);
                loginActivity.putExtra("FromNotNow", BundleKeys.Code4);
                loginActivity.putExtra("openDevicesources", true);
                break;

        }
        // Launch block. Example: "Dashboard" with finishCaller false gets NEW_TASK and CLEAR_TASK.
        // "GeneralMessage" sets finishCaller, so the caller finishes and SplashActivity opens
        // without those flags. NoDevice-ShowDeviceSources from an activity skips both the flags
        // and the finish.
        if (notificationType.equalsIgnoreCase("NoDevice-ShowDeviceSources") && fromActivity) {
        } else {
            if (!notificationType.equalsIgnoreCase("System-Notification") && !finishCaller) {
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            } else {
                // A context that is not an Activity makes the cast fail; the error is printed and
                // the intent is still started below.
                try {
                    ((Activity) context).finish();
                    Log.e("DV_DEBUG", "openDeviceSource: navigate 695");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        context.startActivity(loginActivity);

    }

    /**
     * NotificationTypeId lookup for the Notifications route. A JSON error returns null, but a null
     * array is not caught here.
     */
    private static String getNotificationTypeId(JSONArray jsonArray, int folderPosition) {
        try {
            JSONObject jsonObject1 = jsonArray.getJSONObject(folderPosition);
            JSONObject dataObject = jsonObject1.getJSONObject("Data");
            String notificationTypeId = dataObject.getString("NotificationTypeId");
            return notificationTypeId;
        } catch (JSONException jsonException) {
            return null;
        }
    }

    /**
     * Uses the system display density, not the app's own resources. Example: at density 2.625, 16
     * dp gives 42.0 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The cast truncates toward zero: 10 dp at density 2.625 is 26.25, returned as 26.
     */
    public static int dpToPxInt(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * personGameId must be numeric text, because it is stored as a long. A NumberFormatException,
     * like any failure here, is swallowed and nothing opens. isTeam is unboxed for putBoolean, so
     * a null Boolean also ends in the catch.
     */
    public static void openGoalDetailsFragment(String personGameId, Boolean isTeam, FragmentManager fragmentManager) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment goalsDetailsFragment = new GoalDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("PersonGameId", Long.parseLong(personGameId));
            bundle.putBoolean("team", isTeam);
            goalsDetailsFragment.setArguments(bundle);
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, goalsDetailsFragment, "GoalDetails");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike openGoalDetailsFragment, PersonGameId is stored here as a String, team is true, and
     * the whole GameDetail travels as a Serializable under BundleKeys.GoalData. There is no try
     * block, so a null gameDetail or a commit after state save throws to the caller.
     */
    public static void openGoalProgressFragment(GameDetail gameDetail, FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment goalsDetailsFragment = new GoalDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PersonGameId", gameDetail.getPersonGameId());
        bundle.putBoolean("team", true);
        bundle.putSerializable(BundleKeys.GoalData, gameDetail);
        goalsDetailsFragment.setArguments(bundle);
        fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, goalsDetailsFragment, "GoalsProgress");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Builds the Authorization value from the stored "token" preference. sendUserActivityLog and
     * the logging methods write the same concatenation inline.
     */
    public static String getBearerToken(Context context) {
        String token = "Bearer " + PreferenceUtils.getString(context, "token", "");
        return token;
    }

    /**
     * Reads the Serializable "Goal" extra and sets canShowProgress on its CommonData from the game
     * setting id. Ids 3, 7, 8 and 14 turn it off, and other ids turn it on. The object read from
     * the intent is changed in place and returned.
     */
    public static GameDetail getGameDetailFromIntent(Intent data) {
        GameDetail gameDetail = (GameDetail) data.getSerializableExtra("Goal");
        switch (gameDetail.getCommonData().getGameSetting().getId()) {
            case 7:
            case 3:
            case 14:
            case 8:
                gameDetail.getCommonData().setCanShowProgress(false);
                break;
            default:
                gameDetail.getCommonData().setCanShowProgress(true);
        }
        return gameDetail;
    }

    // Maps a game setting id to the drawable shown for it
    public static int getGameSettingIcon(int id) {
        // Id 14 skips the switch and gets its own icon, and 8 shares the icon of 3. Ids 1 to 7, 9
        // and 17 to 19 map to their own icons. Other ids, including 10 to 16, fall back to the
        // icon of 6.
        if (id != 14) {
            switch (id) {
                case 1:
                    return AppResources.DrawableIds.iconGameSetting1;
                case 2:
                    return AppResources.DrawableIds.iconGameSetting2;
                case 3:
                    return AppResources.DrawableIds.iconGameSetting3;
                case 4:
                    return AppResources.DrawableIds.iconGameSetting4;
                case 5:
                    return AppResources.DrawableIds.iconGameSetting5;
                case 6:
                    return AppResources.DrawableIds.iconGameSetting6;
                case 7:
                    return AppResources.DrawableIds.iconGameSetting7;
                case 8:
                    return AppResources.DrawableIds.iconGameSetting3;
                case 9:
                    return AppResources.DrawableIds.iconGameSetting9;
                default:
                    switch (id) {
                        case 17:
                            return AppResources.DrawableIds.iconGameSetting17;
                        case 18:
                            return AppResources.DrawableIds.iconGameSetting18;
                        case 19:
                            return AppResources.DrawableIds.iconGameSetting19;
                        default:
                            return AppResources.DrawableIds.iconGameSetting6;
                    }
            }
        }
        return AppResources.DrawableIds.iconGameSetting14;
    }

    /**
     * Replaces the container under the tag "notification_fragment", the tag
     * openNotificationFragment also uses, so a lookup by that tag finds whichever of the two was
     * shown last.
     */
    private static void openProfilePublicFragment(AppCompatActivity context) {
        FragmentTransaction fragmentTransaction;
        try {
            fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            Fragment profileFragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("openProfilePublic", true);
            profileFragment.setArguments(bundle);
            fragmentTransaction.replace(AppResources.ViewIds.fragmentContainer, profileFragment, "notification_fragment");
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Tags crash reports with the stored email, or null when none is stored; failures are ignored.
     */
    public static void setCrashlyticsUserId(Context context) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(PreferenceUtils.getString(context, "Email", null));
        } catch (Exception ignored) {
        }
    }

    /**
     * When the host reports an empty or "0" team name, it moves to the page numbered by the stored
     * goalsCount, or 0 if that is unset. A null host does nothing, and a null team name throws to
     * the caller.
     */
    public static void setTeamNameIfMissing(GameScreenView dashBoardCommunicator, Context context) throws Exception {

        if (dashBoardCommunicator != null) {

            String teamName = dashBoardCommunicator.getTeamName();
            if (teamName.equalsIgnoreCase("") || teamName.equalsIgnoreCase("0")) {

                int goalCount = PreferenceUtils.getInt(context, "goalsCount", 0);
                dashBoardCommunicator.setCurrentPage(goalCount);
            }
        }
    }

    /**
     * Takes the text between "/challenge/" (11 characters, hence the + 11) and the first "?", or
     * the end of the string. Example: "a/challenge/42?x=1" has the marker at index 1, so start is
     * 12, end is 14, and the result is "42".
     */
    public static String getChallengeIdFromLink(String dynamicLink) throws Exception {
        //    To get Challenge ID from dynamic link
        int start = dynamicLink.indexOf("/challenge/") + 11;
        int end = dynamicLink.contains("?") ? dynamicLink.indexOf("?") : dynamicLink.length();
        return dynamicLink.substring(start, end);
    }

    public static String getTeamIdFromDynamicLink(String dynamicLink) throws Exception {
        // Pattern to match the last path segment of the link
        System.out.println("AppUtils.getTeamIdFromDynamicLink sdfsdfsd1 " + dynamicLink);
        // The greedy .* makes the group capture the text after the last slash, and double quotes
        // are then removed. Example: x/team/"77" gives 77. A link ending in a slash, or with no
        // slash, gives null.
        String patternString = ".*/([^/]+)$";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(dynamicLink);

        if (matcher.find()) {
            String teamId = matcher.group(1);
            teamId = teamId.replace("\"", "");
            System.out.println("AppUtils.getTeamIdFromDynamicLink sdfsdfsd " + teamId);
            return teamId;

        }
        return null;
    }

    /**
     * Stores the link for sendChallengeBroadcast and sets "challendeResponse" to false. The
     * leaderboard and team openers set it back to true after they commit, so it stays false from
     * this save until one of them runs.
     */
    public static void saveChallengeDeepLink(Context context, String dynamicLink) {
        PreferenceUtils.putString(context, "challenge", dynamicLink);
        PreferenceUtils.putBoolean(context, "challendeResponse", false);
    }

    /**
     * Same pattern for team invites. The link goes under "teamInvitationId", which
     * sendTeamInviteBroadcast and sendTeamInvitationFromPrefs read, and "teamInvitationResponse"
     * is reset to false.
     */
    public static void saveTeamInviteLink(Context context, String dynamicLink, String from) {
        System.out.println("AppUtils.saveTeamInviteLink deeplink save from " + from + " -- " + dynamicLink);
        PreferenceUtils.putString(context, "teamInvitationId", dynamicLink);
        PreferenceUtils.putBoolean(context, "teamInvitationResponse", false);
    }

    /**
     * Due once more than 600,000 ms (10 minutes) have passed since teamsLastFetchTime. With no
     * stored time, the epoch start is used, so the first check is due.
     */
    public static boolean isTeamsFetchDue(Context context) {
        return System.currentTimeMillis() - PreferenceUtils.getLong(context, "teamsLastFetchTime", 0L) > 600000L;
    }

    /**
     * 18,000,000 ms is 5 hours, measured from socialNotificationsLastPull; the check is due at
     * once when that key is unset.
     */
    public static boolean isSocialNotificationsPullDue(Context context) {
        return System.currentTimeMillis() - PreferenceUtils.getLong(context, "socialNotificationsLastPull", 0L) > 18000000L;
    }

    /**
     * Queues a 15-minute periodic worker, under its own unique name, for each source whose login
     * flag is set. isGoogleFitLogin and isLoginSHealth work uses REPLACE, so every call
     * reschedules it from the new delay. Health Connect work uses KEEP, which leaves an existing
     * schedule untouched. Failures are printed and ignored.
     */
    public static void startBackgroundSyncAlarms(Context context) {
        try {
            System.out.println("AppUtils.startAlarm");
            long currentTimeMillis = System.currentTimeMillis();
            long fifteenMinutesInMillis = 15 * 60 * 1000;
            // The first run waits for the next quarter-hour of the epoch clock. At 10:07:30 UTC,
            // for example, it waits 7.5 minutes; exactly on a boundary, it waits a full 15
            // minutes.
            long nearest15Minutes = (currentTimeMillis - (currentTimeMillis % fifteenMinutesInMillis)) + fifteenMinutesInMillis;
            if (PreferenceUtils.getBoolean(context, "isGoogleFitLogin", false)) {
                String tagSync = "GoogleFit-StartSync";
                // 15 minutes is the smallest repeat interval WorkManager accepts for periodic
                // work.
                PeriodicWorkRequest googleFitSyncWorker = new PeriodicWorkRequest.Builder(UploadGoogleFitWorker.class, 15, TimeUnit.MINUTES)
                        .setInitialDelay(nearest15Minutes - currentTimeMillis, TimeUnit.MILLISECONDS)
                        .setConstraints(Constraints.NONE)
                        .build();


                WorkManager
                        .getInstance(context).enqueueUniquePeriodicWork(tagSync, ExistingPeriodicWorkPolicy.REPLACE, googleFitSyncWorker);
            }
            if (PreferenceUtils.getBoolean(context, "isHealthConnectLogin", false)) {
                System.out.println("AppUtils.startAlarm health connect 1");

                String tagHealthConnectSync = "Healthconnect-StartSync";
                PeriodicWorkRequest healthConnectSyncWorker = new PeriodicWorkRequest.Builder(UploadHealthConnectWorker.class, 15, TimeUnit.MINUTES)
                        .setInitialDelay(nearest15Minutes - currentTimeMillis, TimeUnit.MILLISECONDS)
                        .setConstraints(Constraints.NONE)
                        .addTag("testworker")
                        .build();


                // KEEP means a call made while this periodic work already exists neither restarts
                // it nor applies the new initial delay.
                WorkManager
                        .getInstance(context).enqueueUniquePeriodicWork(tagHealthConnectSync, ExistingPeriodicWorkPolicy.KEEP, healthConnectSyncWorker);
                System.out.println("AppUtils.startAlarm health connect deploy");
            }

            if (PreferenceUtils.getBoolean(context, "isLoginSHealth", false)) {
                String sHealthSyncTag = "SHealth-StartSync";
                PeriodicWorkRequest samsungSyncWorker = new PeriodicWorkRequest.Builder(SHealthWorker.class, 15, TimeUnit.MINUTES)
                        .setInitialDelay(nearest15Minutes - currentTimeMillis, TimeUnit.MILLISECONDS)
                        .setConstraints(Constraints.NONE).build();

                WorkManager.getInstance(context)
                        .enqueueUniquePeriodicWork(sHealthSyncTag, ExistingPeriodicWorkPolicy.REPLACE, samsungSyncWorker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs one Health Connect upload now, alongside the periodic work. With KEEP, a request made
     * while an earlier instant run is still queued or running is dropped.
     */
    public static void startHealthConnectOneTimeSync(Context context) {
        System.out.println("AppUtils.startAlarm" + PreferenceUtils.getBoolean(context, "isHealthConnectLogin", false));
        try {
            System.out.println("AppUtils.startAlarm health connect onetime");
            if (PreferenceUtils.getBoolean(context, "isHealthConnectLogin", false)) {
                String tagOneTime = "HEATHCONNECT-StartSync-Instant";
                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UploadHealthConnectWorker.class)
                        .build();
                WorkManager
                        .getInstance(context).enqueueUniqueWork(tagOneTime, ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
                System.out.println("AppUtils.startAlarm health connect onetime deploy");
            }
        } catch (Exception e) {
            System.out.println("AppUtils.startAlarm " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * When online, starts an instant run for a source whose last service hit is more than 15
     * minutes old. A missing timestamp defaults to now, so it does not count as stale. The
     * periodic work is requeued afterwards whether or not the device is online, and each instant
     * method rechecks its own login flag.
     */
    public static void restartSyncIfStale(Context context) {
        if (isNetworkConnected(context)) {
            if (System.currentTimeMillis() - PreferenceUtils.getLong(context, "lastFitServiceHit", System.currentTimeMillis()) > 15 * 60 * 1000) {
                startGoogleFitInstantSync(context);
            }
            if (System.currentTimeMillis() - PreferenceUtils.getLong(context, "lastSHealthServiceHit", System.currentTimeMillis()) > 15 * 60 * 1000) {
                startSHealthInstantSync(context);
            }
        }
        startBackgroundSyncAlarms(context);
    }

    /**
     * Marks the isGoogleFitLogin source as connected and sets its start and last-fetch times to
     * today with hour and minute zeroed. Seconds and milliseconds keep their current values, so
     * the stored time falls within a minute after local midnight. Old fetch markers and report
     * sets are removed, and the periodic work is queued last, after the flag it checks has been
     * written.
     */
    public static void initGoogleFitPreferences(Context context) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            PreferenceUtils.putLong(context, "fitFirstInstallMillis", calendar1.getTimeInMillis());
            PreferenceUtils.putLong(context, "activitesLastFetchMillis", calendar1.getTimeInMillis());
            PreferenceUtils.putBoolean(context, "isGoogleFitLogin", true);
            PreferenceUtils.putBoolean(context, "isWhiteListShown", false);
            PreferenceUtils.remove(context, "heightWeighhtLastFetchMillis");
            PreferenceUtils.remove(context, "lastGoogleFitDataReport");
            PreferenceUtils.remove(context, "sessionsSet");
            PreferenceUtils.remove(context, "datesSet");
            AppUtils.startBackgroundSyncAlarms(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps using the SHealth-suffixed keys. isWhiteListShown is reset to false by each of
     * the three init methods.
     */
    public static void initSHealthPreferences(Context context) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            PreferenceUtils.putLong(context, "fitFirstInstallMillisSHealth", calendar1.getTimeInMillis());
            PreferenceUtils.putLong(context, "activitesLastFetchMillisSHealth", calendar1.getTimeInMillis());
            PreferenceUtils.putBoolean(context, "isLoginSHealth", true);
            PreferenceUtils.putBoolean(context, "isWhiteListShown", false);
            PreferenceUtils.remove(context, "heightWeighhtLastFetchMillisSHealth");
            PreferenceUtils.remove(context, "heightLastFetchMillisSHEalth");
            PreferenceUtils.remove(context, "weightLastFetchMillisSHEalth");
            PreferenceUtils.remove(context, "lastSHEalthDataReport");
            PreferenceUtils.remove(context, "sessionsSetSHealth");
            PreferenceUtils.remove(context, "datesSetSHealth");
            AppUtils.startBackgroundSyncAlarms(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes and removes the same unsuffixed keys as initGoogleFitPreferences, so the two sources
     * share their start and last-fetch times, and connecting one resets the other's markers.
     */
    public static void initHealthConnectPreferences(Context context) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            PreferenceUtils.putLong(context, "fitFirstInstallMillis", calendar1.getTimeInMillis());
            PreferenceUtils.putLong(context, "activitesLastFetchMillis", calendar1.getTimeInMillis());
            PreferenceUtils.putBoolean(context, "isHealthConnectLogin", true);
            PreferenceUtils.putBoolean(context, "isWhiteListShown", false);
            PreferenceUtils.remove(context, "heightWeighhtLastFetchMillis");
            PreferenceUtils.remove(context, "lastGoogleFitDataReport");
            PreferenceUtils.remove(context, "sessionsSet");
            PreferenceUtils.remove(context, "datesSet");
            AppUtils.startBackgroundSyncAlarms(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * Fire-and-forget report tagged "background"; the response and any failure are ignored.
     */
    public static void captureAppropriateTimeInBackground(Context context) {
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).captureAppropriateTime(getBearerToken(context), "background");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            }
        });

    }


    /**
     * Reports the time without a tag. A non-success response goes to handleApiError, which shows
     * its dialogs on the given context when the response arrives.
     */
    public static void captureAppropriateTime2(Context context) {
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).captureAppropriateTime(getBearerToken(context));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    System.out.println("AppUtils.onResponse this is called " + response);

                } else {
                    AppUtils.handleApiError(context, response);
                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                System.out.println("AppUtils.onFailure this is called ");
            }
        });

    }

    /**
     * One immediate upload when isGoogleFitLogin is set; KEEP drops a duplicate while one is
     * queued or running.
     */
    public static void startGoogleFitInstantSync(Context context) {
        try {

            if (PreferenceUtils.getBoolean(context, "isGoogleFitLogin", false)) {
                String tagOneTime = "GoogleFit-StartSync-Instant";


                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UploadGoogleFitWorker.class)
                        .build();
                WorkManager
                        .getInstance(context).enqueueUniqueWork(tagOneTime, ExistingWorkPolicy.KEEP, oneTimeWorkRequest);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One immediate upload when isLoginSHealth is set, under its own unique name, with the same
     * KEEP rule.
     */
    public static void startSHealthInstantSync(Context context) {
        try {
            if (PreferenceUtils.getBoolean(context, "isLoginSHealth", false)) {
                String instantSamsungSyncTag = "SHealth-StartSync-Instant";
                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SHealthWorker.class)
                        .build();
                WorkManager.getInstance(context).enqueueUniqueWork(instantSamsungSyncTag, ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the JSON to DashBoardResponse with Gson. It queues a token sync when FIRTokenAvailable
     * is 0, and stores the whitelist message and title when a message is present. A parse failure
     * is printed and nothing is stored.
     */
    public static void processDashboardResponse(Context context, JsonObject dataObject) {
        try {
            DashBoardResponse response = new Gson().fromJson(dataObject, DashBoardResponse.class);
            if (response.getDashboard() != null && response.getDashboard().getFIRTokenAvailable() == 0) {
                scheduleFirebaseTokenSync(context);
            }
            if (response.getDashboard() != null && response.getDashboard().getWhitelistMessage() != null) {
                PreferenceUtils.putString(context, "WhitelistMessage", response.getDashboard().getWhitelistMessage());
                PreferenceUtils.putString(context, "whiteListTitle", response.getDashboard().getWhitelistTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts {"Data": {Message, DataSource, DeviceId}, "LogTypeId": logType} asynchronously. The
     * reply is ignored, and any error while building the call is swallowed.
     */
    public static void sendUserActivityLog(Context mContext, int logType, String message, int DataSource, long DeviceId) {

        try {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("Message", message);
            dataObject.addProperty("DataSource", DataSource);
            dataObject.addProperty("DeviceId", DeviceId);

            JsonObject postParam = new JsonObject();
            postParam.add("Data", dataObject);
            postParam.addProperty("LogTypeId", logType);
            Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).updateUserActivityLog("Bearer " + PreferenceUtils.getString(mContext, "token", ""), postParam);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    public static void openHealthConnectProvider(Context context, String healthConnectProviderPackageName) {
        // The status is read for the given provider package. A status other than the three handled
        // cases does nothing, and in the available case the created client is not kept.
        final int providerStatus = HealthConnectClient.getSdkStatus(context, healthConnectProviderPackageName);
        switch (providerStatus) {
            // Health Connect is unavailable on this device
            case 1:
                return;
            // The provider must be installed or updated first
            case 2:
                String uriString = "market://details?id=" + healthConnectProviderPackageName + "&url=healthconnect%3A%2F%2Fonboarding";

                // setPackage limits resolution to that one store app, so startActivity throws if
                // it is missing; nothing here catches that. The caller's package name is sent as
                // callerId.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse(uriString));
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", context.getPackageName());
                context.startActivity(intent);
                return;
            // Health Connect is available
            case 3:
                HealthConnectClient.getOrCreate(context);
        }
    }


    /**
     * Parses yyyy-MM-dd as midnight in the default time zone and returns whole seconds since the
     * epoch. Example with a UTC zone: "1970-01-02" is 86,400,000 ms, returned as 86,400.
     */
    public static long parseDateToEpochSeconds(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }


    /**
     * The hh and a pattern expects 12-hour time with an AM/PM marker, such as "07:30 PM". The
     * marker is matched using the default locale's text, the zone is the default, and the result
     * is in milliseconds.
     */
    public static long parseDateTimeToMillis(String dateTimeString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        Date date = null;
        try {
            date = dateFormat.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Trims before parsing, so " 2.5 " gives 2.5. Null or unparsable input returns -1.0, the same
     * value the input "-1" produces.
     */
    public static double parseDoubleSafe(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return -1.0;
        }
    }

    /**
     * Returns -1 for null, blank or non-integer input such as "2.5"; surrounding spaces are
     * trimmed first.
     */
    public static long parseLongSafe(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Removes the connection flag and the unsuffixed timing keys that Health Connect shares with
     * the isGoogleFitLogin source, and cancels the periodic Health Connect work by name. It then
     * builds a HealthPermissionManager2 and launches its permission check. Failures in that last
     * part are printed, so the preference and work changes still stand.
     */
    public static void disconnectHealthConnect(Context context) {
        PreferenceUtils.remove(context, "isHealthConnectLogin");
        PreferenceUtils.remove(context, "fitFirstInstallMillis");
        PreferenceUtils.remove(context, "activitesLastFetchMillis");
        PreferenceUtils.remove(context, "heightWeighhtLastFetchMillis");
        PreferenceUtils.remove(context, "lastGoogleFitDataReport");
        String tag = "Healthconnect-StartSync";
        WorkManager
                .getInstance(context)
                .cancelUniqueWork(tag);
        System.out.println("AppUtils.disconnectHeathConnect is disconnected");
        HealthPermissionManager2 healthPermissionManager2;
        try {
            healthPermissionManager2 = new HealthPermissionManager2(context, null, null);

            // 3 means Health Connect is available
            if (HealthConnectClient.getSdkStatus(context) == 3) {
                healthPermissionManager2.setHealthConnectClient(HealthConnectClient.getOrCreate(context));

            }
            // Start the permission check process
            PermissionActionsKt.launchPermissionCheck(healthPermissionManager2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the SHealth keys and cancels the alarm whose broadcast targets UploadFitAlarmReceiver
     * with request code 999. The periodic "SHealth-StartSync" work is cancelled separately by
     * cancelSHealthAlarm.
     */
    public static void disconnectSHealth(Context context) throws Exception {
        PreferenceUtils.remove(context, "isLoginSHealth");
        PreferenceUtils.remove(context, "fitFirstInstallMillisSHealth");
        PreferenceUtils.remove(context, "activitesLastFetchMillisSHealth");
        PreferenceUtils.remove(context, "heightWeighhtLastFetchMillisSHealth");
        PreferenceUtils.remove(context, "lastSHEalthDataReport");
        // AlarmManager cancels an alarm only when its PendingIntent matches this one in target
        // component and request code; extras do not count in that match.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(FacebookSdk.getApplicationContext(), UploadFitAlarmReceiver.class);
        alarmManager.cancel(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getBroadcast(context, 999, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getBroadcast(context, 999, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Inside DashboardActivity, clears the back stack, replaces the container with a
     * LeaderBoardFragment pushed under its own name, then sets "challendeResponse" to true. With
     * another context or fromNotification false, it routes as a "Dashboard" notification with no
     * actions. That relaunches DashboardActivity with the new-task and clear-task flags.
     */
    public static void openChallengeLeaderboardFromNotification(boolean fromNotification, Context context, String ChallengeId, String challengeName, String notificationBy, boolean challengeFromDynamicLlink, boolean isFreshLaunch) {
        if (fromNotification && context instanceof DashboardActivity) {
            try {
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                // popBackStack only queues a pop, so this loop queues one pop per entry. The pops
                // run in order before the transaction below, leaving the leaderboard as the single
                // entry afterwards.
                for (int i = 0; i < backStackEntryCount; ++i) {
                    fragmentManager.popBackStack();
                }
                Fragment fragment = new LeaderBoardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ChallengeId", ChallengeId);
                bundle.putString("Name", challengeName);
                bundle.putString("NotificationBy", notificationBy);
                bundle.putBoolean("isFromDynamicLink", challengeFromDynamicLlink);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(AppResources.ViewIds.fragmentContainer, fragment, "challengeLeaderboardFragment")
                        .addToBackStack("challengeLeaderboardFragment");
                fragmentTransaction.commit();
                // Completes the state opened by saveChallengeDeepLink; a failed commit skips this
                // through the catch.
                PreferenceUtils.putBoolean(context, "challendeResponse", true);
            } catch (Exception ignored) {
            }
        } else {
            try {
                AppUtils.navigateFromNotification(context, "Dashboard", null, 0, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the leaderboard opener, this does not clear the back stack. The participants fragment
     * replaces the container and is pushed under the same "challengeLeaderboardFragment" name and
     * tag. Contexts other than DashboardActivity do nothing.
     */
    public static void openTeamChallengeParticipants(Context context, String PersonGameId, String TeamId, String notificationBy) {
        if (context instanceof DashboardActivity) {
            System.out.println("navigatiocheck this challenge " + PersonGameId + " team " + TeamId);
            try {
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                fragmentManager.getBackStackEntryCount();
                Fragment fragment = new TeamChallengesParticipantsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TeamUserId", TeamId);
                bundle.putString("PersonGameId", PersonGameId);
                bundle.putBoolean(BundleKeys.HandleOriginalRedirection, false);
                fragment.setArguments(bundle);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(AppResources.ViewIds.fragmentContainer, fragment, "challengeLeaderboardFragment")
                        .addToBackStack("challengeLeaderboardFragment");
                fragmentTransaction.commit();
                PreferenceUtils.putBoolean(context, "challendeResponse", true);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Team version of the leaderboard opener. It clears the back stack the same way, then passes
     * PersonGameId, TeamUserId and NotificationBy instead of a ChallengeId.
     */
    public static void openTeamChallengeLeaderboard(Context context, String PersonGameId, String TeamId, String notificationBy) {
        if (context instanceof DashboardActivity) {
            System.out.println("navigatiocheck this challenge " + PersonGameId + " team " + TeamId);
            try {
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < backStackEntryCount; ++i) {
                    fragmentManager.popBackStack();
                }

                Fragment fragment = new LeaderBoardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("PersonGameId", PersonGameId);
                bundle.putString("TeamUserId", TeamId);
                bundle.putString("NotificationBy", notificationBy);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(AppResources.ViewIds.fragmentContainer, fragment, "challengeLeaderboardFragment")
                        .addToBackStack("challengeLeaderboardFragment");
                fragmentTransaction.commit();
                PreferenceUtils.putBoolean(context, "challendeResponse", true);
            } catch (Exception ignored) {
            }
        }


    }

    /**
     * Starts ChatActivity with the group id and name as "guid" and "name". Outside
     * DashboardActivity, nothing happens.
     */
    public static void openChatActivity(Context context, String persionGameId, String groupid, String groupname, String isuserjoined) {
        if (context instanceof DashboardActivity) {
            try {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("guid", groupid);
                intent.putExtra("name", groupname);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reports whether this app's notifications are enabled (1) or not (0), keyed by the device's
     * ANDROID_ID. The call is asynchronous and its result is ignored.
     */
    public static void saveAppNotificationStatus(Context context) {

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        JsonObject postData = new JsonObject();
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        postData.addProperty("DeviceNumber", deviceId);


        postData.addProperty("Status", (NotificationManagerCompat.from(context).areNotificationsEnabled()) ? 1 : 0);
        Call<JsonObject> call = api.saveAppNotificationStatus(AppUtils.getBearerToken(context), postData);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            }
        });
    }


    /**
     * Shows a dialog only while the system is still applying battery optimization to this package.
     * Cancel just closes the dialog.
     */
    public static void checkBatteryOptimization(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final String packageName = context.getPackageName();
        boolean isBatteryOptimized = !powerManager.isIgnoringBatteryOptimizations(packageName);
        boolean isRestricted = false;
        // On Android 12 and later, fills a RunningAppProcessInfo for this process and reads its
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            isRestricted = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE;
        }
        Log.d("BatteryCheck", "Battery Optimized: " + isBatteryOptimized);
        Log.d("BatteryCheck", "Restricted Mode (Android 12+): " + isRestricted);

        if (isBatteryOptimized) {
            new AlertDialog.Builder(context)
                    .setTitle("Disable Battery Optimization")
                    .setMessage("To ensure smooth background functionality, please disable battery optimization.")
                    .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tries the direct per-app exemption request first; if that cannot be
                            // started, the general battery optimization settings list opens
                            // instead.
                            try {
                                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                context.startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                                context.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }


    /**
     * Leading or doubled spaces give an empty word, which is left as it is (the spaces are kept).
     * Only the first letter is changed; the rest are kept as they are.
     */
    public static String capitalizeWords(String str) {
        // String.split drops trailing empty strings, so trailing spaces are lost: "hi  " becomes
        // "Hi", while "a  b" keeps both inner spaces as "A  B".
        String[] words = str.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            if (!words[i].isEmpty()) {
                sb.append(Character.toUpperCase(words[i].charAt(0)));
                sb.append(words[i].substring(1));
            }
            if (i < words.length - 1) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Formats epoch milliseconds, truncated from the double, as short month, day, comma and year
     * in the default locale and zone. On failure it returns a single space.
     */
    public static String formatMonthDayCommaYear(Context context, double dateNum) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = applyDateFormat(context, new SimpleDateFormat("MMM dd, yyyy"));
            date = simpleDateFormat.format(new Date((long) dateNum));
        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Titled "Error!" with the given message; callers such as handleApiError may pass an empty
     * message when parsing failed.
     */
    public static void showErrorDialog(Context context, String message) {
        InfoDialog txt = new InfoDialog(context, "Error!", message);
        txt.show();
    }

    /**
     * Checks connectivity at the moment of failure, rather than the error's type, to choose
     * between the offline dialog and the generic network error dialog. A null context does
     * nothing, and dialog failures are printed.
     */
    public static void showNetworkError(Context context, Throwable t) {
        try {
            if (context != null) {
                if (!AppUtils.isNetworkConnected(context)) {
                    MessageDialogue messageDialogue = new MessageDialogue(context, true);
                    messageDialogue.show();
                } else {
                    MessageDialogue messageDialogue = new MessageDialogue(context, context.getString(AppResources.StringIds.networkErrorTitle), context.getString(AppResources.StringIds.networkErrorMessage));
                    messageDialogue.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks taps for 2 seconds by clearing clickable and posting the restore. The no-argument
     * Handler binds to the calling thread's Looper, so the caller must be on a thread that has
     * one, normally the main thread. Overlapping calls each post their own restore: calls at 0 ms
     * and 1,500 ms make the view clickable again at 2,000 ms.
     */
    public static void disableClickFor2Seconds(final View view) {
        if (view != null) {
            // Disable click for the specified view
            view.setClickable(false);
        }

        // Create a Handler
        Handler handler = new Handler();

        // Post a Runnable to enable click after 2 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    // Enable click after 2 seconds
                    view.setClickable(true);
                }
            }
        }, 2000); // 2000 milliseconds = 2 seconds
    }


    /**
     * Same pattern for a SwipeRefreshLayout. setEnabled(false) stops pull-to-refresh gestures for
     * 500 ms, and resetRefresh reaches it.
     */
    public static void disableRefreshFor500Ms(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            // Disable refresh for the specified layout
            swipeRefreshLayout.setEnabled(false);
        }

        // Create a Handler
        Handler handler = new Handler();

        // Post a Runnable to enable refresh after 500ms
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    // Enable refresh after 500ms
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        }, 500);
    }

    /**
     * The 500 ms variant, reached through handleViewClick and preventDoubleClick; it needs a
     * Looper thread like the 2-second one.
     */
    public static void disableClickFor500Ms(final View view) {
        if (view != null) {
            // Disable click for the specified view
            view.setClickable(false);
        }

        // Create a Handler
        Handler handler = new Handler();

        // Post a Runnable to enable click after 500ms
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    // Enable click after 500ms
                    view.setClickable(true);
                }
            }
        }, 500); // 500 milliseconds = 0.5 seconds
    }

    /**
     * Turns the view off with setEnabled(false) for 1,000 ms, then back on. Unlike setClickable,
     * this also changes the view's enabled drawable state. animateView and animateButton reach it.
     */
    public static void enableViewFor1Second(final View view) {
        if (view != null) {
            view.setEnabled(false);
        }
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        }, 1000);
    }

    /**
     * Adds one day to the span, then takes the first match: a year or more, over 6 months of 31
     * days, at least a week, at least a day, otherwise race day. Months 1 to 6 show as weeks: 100
     * days becomes 101, which is 3 months, so the result is 14 weeks. A span of 0 becomes one day,
     * "a day until this event.". showMessage 0 picks the built-in English text, other values the
     * localized string with the count inserted; for two or more years the localized string is used
     * regardless.
     */
    @NonNull
    public static String getCountdownToEvent(long dates, int showMessage, Context context) {
        long additionalMilliseconds = 24 * 60 * 60 * 1000L; // Add 1 day in milliseconds
        long newTargetDate = dates + additionalMilliseconds;


        long YEARS_UNTIL_EVENT = newTargetDate / MILLIS_PER_YEAR;
        long DAYS_UNTIL_EVENT = newTargetDate / MILLIS_PER_DAY;
        long WEEKS_UNTIL_EVENT = newTargetDate / MILLIS_PER_WEEK;
        long MONTHS_UNTIL_EVENT = newTargetDate / MILLIS_PER_MONTH;
        long HOURS_UNTIL_EVENT = newTargetDate / MILLIS_PER_HOUR;

        if (YEARS_UNTIL_EVENT >= 1) {
            if (YEARS_UNTIL_EVENT == 1) {

                if (showMessage == 0) {
                    return "an year until this event.";

                } else {
                    return context.getString(AppResources.StringIds.yearUntilEvent);

                }

            } else {

                return context.getString(AppResources.StringIds.yearsUntilEvent).replace("--weeks--", Long.toString(YEARS_UNTIL_EVENT));

            }


        } else if (MONTHS_UNTIL_EVENT > 6) {
            if (showMessage == 0) {
                return MONTHS_UNTIL_EVENT + " months until this event.";
            } else

                return context.getString(AppResources.StringIds.monthsUntilEvent).replace("--weeks--", Long.toString(MONTHS_UNTIL_EVENT));

        } else if (WEEKS_UNTIL_EVENT >= 1) {
            if (WEEKS_UNTIL_EVENT == 1) {

                if (showMessage == 0) {
                    return "one week until this event.";

                } else
                    return context.getString(AppResources.StringIds.oneWeekUntilEvent);

            } else {

                if (showMessage == 0) {
                    return WEEKS_UNTIL_EVENT + " weeks until this event.";

                } else
                    return context.getString(AppResources.StringIds.weeksUntilEvent).replace("--weeks--", Long.toString(WEEKS_UNTIL_EVENT));
            }

        } else if (DAYS_UNTIL_EVENT >= 1) {

            if (DAYS_UNTIL_EVENT == 1) {

                if (showMessage == 0) {
                    return "a day until this event.";

                } else
                    return context.getString(AppResources.StringIds.oneDayUntilEvent);

            } else {
                if (showMessage == 0) {

                    return DAYS_UNTIL_EVENT + " days until this event.";
                } else
                    return context.getString(AppResources.StringIds.daysUntilEvent).replace("--days--", Long.toString(DAYS_UNTIL_EVENT));
            }


        } else {

            return "Get going! It’s race day.";
        }

    }

    /**
     * Adds to newAmount the amount of each reward whose getSelected() is 1; an amount that fails
     * to parse is printed and skipped. Example: 10 with selected "5" and "abc" and unselected "3"
     * gives 15.0.
     */
    public static float addSelectedRewardAmounts(float newAmount, List<CommonData.GoalsReward> goalsRewardlist) {
        for (CommonData.GoalsReward reward : goalsRewardlist) {
            if (reward.getSelected() == 1) {
                try {
                    newAmount += Float.parseFloat(reward.getAmount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return newAmount;
    }

    /**
     * Checks only the mobile and Wi-Fi network types through the older NetworkInfo API, so a link
     * of another type, such as Ethernet, counts as offline. Each getNetworkInfo call is made
     * twice, once for the null check and once for the state.
     */
    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Same test as isNetworkConnected. When offline it also shows the offline MessageDialogue
     * before returning false; a failure to show it is printed and the result stays false.
     */
    public static boolean checkNetworkOrShowDialog(Context ctx) {

        ConnectivityManager connMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobileInfo != null && mobileInfo.getState() ==
                NetworkInfo.State.CONNECTED || wifiInfo != null &&
                wifiInfo.getState() ==
                        NetworkInfo.State.CONNECTED) {
            return true;

        } else
            try {
                MessageDialogue messageDialog = new MessageDialogue(ctx, true);
                messageDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        // not connected to the internet
        return false;

    }


    /**
     * Auth codes come first: if handleAuthError shows the session dialog, nothing else is shown.
     * Otherwise 422 shows the parsed error message, 412 the message field, and 500 the default
     * error text, falling back to the HTTP reason phrase. Other codes show the reason phrase. A
     * 401 whose session dialog cannot be built falls through to that last branch.
     */
    public static void handleApiError(Context context, Response<JsonObject> response) {
        try {

            if (handleAuthError(context, response)) {
                return;
            }
            if (response.code() == 422) {
                String msg = "";
                try {
                    msg = ApiResponseUtils.parseErrorMessage(response, "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    showErrorDialog(context, msg);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (response.code() == 412) {
                String msg;
                try {
                    msg = ApiResponseUtils.parseMessageField(response);
                } catch (Exception ex) {
                    msg = "";
                }
                AppUtils.showErrorDialog(context, msg);
            } else if (response.code() == 500) {
                String msg;
                try {
                    msg = ApiResponseUtils.defaultErrorMessage(response);
                } catch (Exception e) {
                    msg = response.message();
                }
                AppUtils.showErrorDialog(context, msg);
            } else {
                try {
                    AppUtils.showErrorDialog(context, response.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For 401 and 451, shows SessionExpiredDialogue with the parsed error message and returns
     * true. If building or showing it throws, it returns false so the caller goes on with its own
     * handling. Other codes return false without side effects.
     */
    public static boolean handleAuthError(Context context, Response<JsonObject> response) {
        if (response.code() == 451 || response.code() == 401) {
            try {
                SessionExpiredDialogue messageDialog = new SessionExpiredDialogue(context, context.getString(AppResources.StringIds.sessionExpiredTitle), ApiResponseUtils.parseErrorMessage(response, ""));
                messageDialog.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Queues a token sync when the stored token differs, ignoring case, from
     * AlvaRenApp.deviceRegistrationToken. A null current token never matches, so the sync is
     * queued in that case too.
     */
    public static void checkDeviceRegistrationToken(Context context) {

        if (!PreferenceUtils.getString(context, "DeviceRegistrationToken", "").equalsIgnoreCase(AlvaRenApp.deviceRegistrationToken)) {

            scheduleFirebaseTokenSync(context);
        }
    }

    /**
     * Stores the current token as the baseline that checkDeviceRegistrationToken compares against.
     */
    public static void saveDeviceRegistrationToken(Context context) {

        PreferenceUtils.putString(context, "DeviceRegistrationToken", AlvaRenApp.deviceRegistrationToken);

    }

    /**
     * Flags 0 asks only whether the package resolves. NameNotFoundException means not installed,
     * and any other exception propagates to the caller.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Closes the soft keyboard for the window the view is attached to; a null view or context is
     * caught and printed.
     */
    public static void hideKeyboard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as hideKeyboard after a 250 ms delay posted on the calling thread's Looper; the view
     * and context are held until the post runs.
     */
    public static void hideKeyboardDelayed(final View view, final Context context) {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the focused view's visible frame with the root height. With a 2,000 px root, a
     * visible bottom of 1,500 leaves 500 px, over the 300 px threshold, so nothing happens. A
     * bottom of 1,950 leaves 50 px and the keyboard is toggled on. With no focused view, the call
     * throws and the error is printed.
     */
    public static void showKeyboardIfHidden(Context context, View view) {
        try {
            Rect visibleFrame = new Rect();
            ((Activity) context).getCurrentFocus().getWindowVisibleDisplayFrame(visibleFrame);
            int rootHeight = ((Activity) context).getCurrentFocus().getRootView().getHeight();
            // The keyboard counts as shown when it covers more than 15% of the root view
            if (!(rootHeight - visibleFrame.bottom > rootHeight * 0.15)) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result comes from the platform's Patterns.EMAIL_ADDRESS, which must match the whole
     * string; null is rejected before matching.
     */
    public static boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        }

        Pattern.compile("^[\\w\\.-[+]]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
                Pattern.CASE_INSENSITIVE).matcher(email);
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        return emailPattern.matcher(email).matches();
    }

    /**
     * Applies only when the cached dashboard reports no data source. The first-day test compares
     * DAY_OF_YEAR alone, so the same calendar day in a later year also blocks. A missing
     * first-reach time defaults to now and so blocks, while a missing last-shown time defaults to
     * the epoch. Any failure, such as no cached dashboard, returns false.
     */
    public static boolean shouldShowAddDevicePrompt(Context context) {
        try {
            if (DbUtils.getDashboard2(context).getDashboard().getHasDataSource() == 0) {
                Calendar lastShown = Calendar.getInstance();
                lastShown.setTimeInMillis(PreferenceUtils.getLong(context, "addDeviceLastShownDashboard", 0L));
                Calendar firstReach = Calendar.getInstance();
                firstReach.setTimeInMillis(PreferenceUtils.getLong(context, "firstDashboardReachTime", System.currentTimeMillis()));
                Calendar now = Calendar.getInstance();
                // Shown at most three times, not on the day of the first visit, and three days apart
                if (now.get(Calendar.DAY_OF_YEAR) != firstReach.get(Calendar.DAY_OF_YEAR)) {
                    int shownCount = PreferenceUtils.getInt(context, "addDeviceDashboardShownCount", 0);
                    if (shownCount < 3) {
                        if (shownCount == 0) {
                            return true;
                        }
                        // 259,200,000 ms is 72 hours. Example: with a shown count of 1 and the
                        // prompt last shown 80 hours ago, this returns true.
                        if (now.getTimeInMillis() - lastShown.getTimeInMillis() > 259200000L) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Takes long milliseconds directly, unlike the double variants; it uses the default locale and
     * zone and returns a single space on failure.
     */
    public static String formatMonthDayYear(Context context, long dateNum) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = new SimpleDateFormat("MMM dd yyyy");
            simpleDateFormat = applyDateFormat(context, simpleDateFormat);
            date = simpleDateFormat.format(new Date(dateNum));
        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Month names are fixed to English whatever the device locale, while the time zone is still
     * the default.
     */
    public static String formatDateMonthDayYearEnglish(Context context, double dateNum) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);
            simpleDateFormat = applyDateFormat(context, simpleDateFormat);
            date = simpleDateFormat.format(new Date((long) dateNum));

        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Numeric day and month separated by spaces, in the default zone; a single space on failure.
     */
    public static String formatDateDdMmYyyy(Context context, double dateNum) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = new SimpleDateFormat("dd MM yyyy");
            simpleDateFormat = applyDateFormat(context, simpleDateFormat);
            date = simpleDateFormat.format(new Date((long) dateNum));

        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Day, short month name and year in the default locale and zone; a single space on failure.
     */
    public static String formatDateDdMmmYyyy(Context context, double dateNum) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            simpleDateFormat = applyDateFormat(context, simpleDateFormat);
            date = simpleDateFormat.format(new Date((long) dateNum));

        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Returns the format unchanged. Each format* method in this class passes its formatter through
     * here, so a rule added here would apply to all of them.
     */
    public static DateFormat applyDateFormat(Context context, DateFormat dateFormat) {
        return dateFormat;
    }

    // Leaves the calendar as it is, like applyDateFormat does for formats
    public static void applyCalendarSettings(Calendar cal, Context context) {
    }

    // Intentionally empty
    public static void noOp(Context context) {
    }

    /**
     * yyyy-MM-dd in the default zone from double milliseconds; getDate3 forwards here.
     */
    public static String formatDateIso(Context context, double dateNum) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat = applyDateFormat(context, simpleDateFormat);
            date = simpleDateFormat.format(new Date((long) dateNum));

        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Same yyyy-MM-dd output from long milliseconds.
     */
    public static String formatDateIsoFromMillis(Context context, long millis) {
        DateFormat simpleDateFormat;
        String date = " ";
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat = applyDateFormat(context, simpleDateFormat);
            date = simpleDateFormat.format(new Date(millis));

        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Copies the registration token to the clipboard only in DEBUG builds; release builds and a
     * null token do nothing.
     */
    public static void copyDeviceTokenToClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String token = AlvaRenApp.deviceRegistrationToken;
        if (token != null) {
            ClipData clip = ClipData.newPlainText("label", token);
            if (AppBuildFlags.DEBUG) clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Copies the given feed id, gated both on DEBUG and on a registration token being present.
     */
    public static void copyToClipboard(Context context, String DashboardFeedId) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (AlvaRenApp.deviceRegistrationToken != null) {
            ClipData clip = ClipData.newPlainText("label", DashboardFeedId);
            if (AppBuildFlags.DEBUG) clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Debug-build-only logging under the tag "AlvarenTag".
     */
    public static void logDebug(String data) {
        if (AppBuildFlags.DEBUG) {
            Log.d("AlvarenTag", data);
        }
    }

    /**
     * Removes the isGoogleFitLogin flag and the unsuffixed timing keys, which Health Connect also
     * uses, then cancels the "GoogleFit-StartSync" periodic work. The instant run's unique name is
     * not cancelled here.
     */
    public static void clearGoogleFitData(Context context) {
        PreferenceUtils.remove(context, "isGoogleFitLogin");
        PreferenceUtils.remove(context, "fitFirstInstallMillis");
        PreferenceUtils.remove(context, "activitesLastFetchMillis");
        PreferenceUtils.remove(context, "heightWeighhtLastFetchMillis");
        PreferenceUtils.remove(context, "lastGoogleFitDataReport");
        String tagSync = "GoogleFit-StartSync";
        WorkManager
                .getInstance(context)
                .cancelUniqueWork(tagSync);
    }


    /**
     * Adds AddCardFragment over the current content with fromReplaceCard 0; the replace-card
     * opener sets that key to 1. The transaction is pushed as an unnamed back-stack entry.
     */
    public static void openAddCardFragment(FragmentManager fragmentManager, String personGameId) {
        try {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment addCardFragment = new AddCardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fromReplaceCard", 0);
            if (personGameId != null)
                bundle.putString("PersonGameId", personGameId);
            addCardFragment.setArguments(bundle);
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, addCardFragment, "AddCardFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the same shouldfetchnotification flag the Notifications route sets; errors are printed.
     */
    public static void setShouldFetchNotification(Context context){
        try {
            PreferenceUtils.putBoolean(context, "shouldfetchnotification", true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the current time under lastAppForeground3Hours and resets isShowSyncMessage to
     * false; failures are ignored.
     */
    public static void updateLastForegroundTime(Context context) {
        try {
            PreferenceUtils.putLong(context, "lastAppForeground3Hours", System.currentTimeMillis());
            PreferenceUtils.putBoolean(context, "isShowSyncMessage", false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts UpdateDeviceAndVersionInfo as a foreground service only when ServiceRunningChecker
     * reports it stopped, the network is up, and the stored lastDeviceVersionUpdate is below 364.
     */
    public static void startDeviceVersionUpdate(Context mContext) {
        try {

            ServiceRunningChecker serviceRunningChecker = new ServiceRunningChecker();
            boolean isRunning = serviceRunningChecker.isServiceRunning(UpdateDeviceAndVersionInfo.class, mContext);
            if (!isRunning) {
                try {
                    if (AppUtils.isNetworkConnected(mContext)) {
                        Intent serviceIntent = new Intent(mContext, UpdateDeviceAndVersionInfo.class);
                        int lastVersionUpdate = PreferenceUtils.getInt(mContext, "lastDeviceVersionUpdate", 0);
                        // A service started through startForegroundService must call
                        // startForeground shortly after it starts, or the platform stops the app.
                        if (lastVersionUpdate < 364) {
                            mContext.startForegroundService(serviceIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches nothing, so a failure from the analytics call reaches the caller.
     */
    public static void logFirebaseEvent(Context mContext, String eventName, Bundle bundle) throws Exception {
        FirebaseAnalytics.getInstance(mContext).logEvent(eventName, bundle);
    }

    /**
     * Sends a LogTypeId 51 activity log only when DbUtils reports debug mode. The payload includes
     * the time, the stored fitEmail, and the deviceType "Google Fit".
     */
    public static void logGoogleFitActivity(Context context, String type, String data) {
        try {
            boolean isDebug = DbUtils.isDebugMode(context);
            if (isDebug) {
                JsonObject dataObject = new JsonObject();
                if (data != null) dataObject.addProperty("message", data);
                if (type != null) dataObject.addProperty("data", type);
                dataObject.addProperty("time", System.currentTimeMillis());
                dataObject.addProperty("user", PreferenceUtils.getString(context, "fitEmail", "Not available"));
                JsonObject postParam = new JsonObject();
                postParam.add("Data", dataObject);
                postParam.addProperty("LogTypeId", 51);
                postParam.addProperty("deviceType", "Google Fit");
                Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).updateUserActivityLog("Bearer " + PreferenceUtils.getString(context, "token", ""), postParam);
                // execute() blocks until the server replies, so this must run off the main thread.
                // On the main thread Android raises NetworkOnMainThreadException, which the catch
                // prints.
                call.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the data to standard output; nothing is sent.
     */
    public static void logGoogleFitTest(Context context, String type, String data) {
        try {
            System.out.println("AppUtils.googleFitLogTest" + data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as logGoogleFitActivity without the user field and with its own deviceType label; it
     * also blocks on execute().
     */
    public static void logSamsungHealthActivity(Context context, String type, String data) {
        try {
            boolean isDebug = DbUtils.isDebugMode(context);
            if (isDebug) {
                JsonObject dataObject = new JsonObject();
                if (data != null) dataObject.addProperty("message", data);
                if (type != null) dataObject.addProperty("data", type);
                dataObject.addProperty("time", System.currentTimeMillis());
                JsonObject postParam = new JsonObject();
                postParam.add("Data", dataObject);
                postParam.addProperty("LogTypeId", 51);
                postParam.addProperty("deviceType", "Samsung Health");
                Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).updateUserActivityLog("Bearer " + PreferenceUtils.getString(context, "token", ""), postParam);
                call.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues one-time UpdateFirToken work under the unique name "firebaseTokenSync". KEEP turns
     * repeated calls into no-ops while one is queued or running, so processDashboardResponse and
     * checkDeviceRegistrationToken can both call it.
     */
    public static void scheduleFirebaseTokenSync(Context context) {
        try {
            String CONST_WORK_TAG2 = "firebaseTokenSync";
            final OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UpdateFirToken.class).build();
            WorkManager.getInstance(context)
                    .enqueueUniqueWork(CONST_WORK_TAG2, ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all stored user data from preferences, cookies,
     * and logs out of Facebook if a session is active.
     */
    public static void logoutAndClearData(Context context) {
        if (context == null) {
            return;
        }

        // Steps run in order: cookies and the social login session first, then both health sources
        // are disconnected and the in-memory session is cleared, and only then are preferences
        // wiped. A failure before clearAll skips the wipe, since the outer catch ends the method.
        try {
            // Clear all WebView cookies
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();

            // Log out of Facebook if an access token exists
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }

            try {
                AppUtils.clearGoogleFitData(context);
            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                // disconnectHealthConnect also launches a permission check, so logout starts that
                // flow as well.
                AppUtils.disconnectHealthConnect(context);
            } catch (Exception e) {

                e.printStackTrace();
            }
            AlvaRenApp.clearSession();



            // isWhiteListShown is read before clearAll and written back after it, so it survives
            // logout; the first-installation flag is set to true afresh.
            boolean isShownWhitelist = PreferenceUtils.getBoolean(context, "isWhiteListShown", false);
            PreferenceUtils.clearAll(context);
            PreferenceUtils.putBoolean(context, BundleKeys.IsFirstInstallation, true);
            PreferenceUtils.putBoolean(context, "isWhiteListShown", isShownWhitelist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The names the screens call the helpers above by.

    public static boolean isNetworkAvailable(Context ctx) {
        // Same mobile-or-Wi-Fi check as isNetworkConnected, without a dialog.
        return isNetworkConnected(ctx);
    }

    public static void handleErrorResponse(Context context, Response<JsonObject> response) {
        handleApiError(context, response);
    }

    public static void showResponseError(Context context, Response<JsonObject> response) {
        handleApiError(context, response);
    }

    /**
     * True only when the session-expired dialog was shown for a 401 or 451 response.
     */
    public static boolean isErrorHandled(Context context, Response<JsonObject> response) {
        return handleAuthError(context, response);
    }

    /**
     * The Throwable is passed on, but showNetworkError picks its dialog from current connectivity.
     */
    public static void handleFailure(Context context, Throwable t) {
        showNetworkError(context, t);
    }

    /**
     * Blocks taps on the view for 500 ms, the same as preventDoubleClick below.
     */
    public static void handleViewClick(View view) {
        disableClickFor500Ms(view);
    }

    public static void preventDoubleClick(View view) {
        disableClickFor500Ms(view);
    }

    /**
     * Disables the view for 1,000 ms through enableViewFor1Second, as animateButton below does.
     */
    public static void animateView(View view) {
        enableViewFor1Second(view);
    }

    public static void animateButton(View view) {
        enableViewFor1Second(view);
    }

    public static void resetRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        disableRefreshFor500Ms(swipeRefreshLayout);
    }

    /**
     * Hides the soft keyboard for the view's window; no other view state changes.
     */
    public static void updateButton(View view, Context context) {
        hideKeyboard(view, context);
    }

    /**
     * Toggles the keyboard on only when the visible frame shows it hidden.
     */
    public static void toggleKeyboard(Context context, View view) {
        showKeyboardIfHidden(context, view);
    }

    /**
     * Forwards to setTeamNameIfMissing, as updateGameScreen and attachHost below do.
     */
    public static void updateHostScreen(GameScreenView host, Context context) throws Exception {
        setTeamNameIfMissing(host, context);
    }

    public static void updateGameScreen(GameScreenView host, Context context) throws Exception {
        setTeamNameIfMissing(host, context);
    }

    public static void attachHost(GameScreenView host, Context context) throws Exception {
        setTeamNameIfMissing(host, context);
    }

    public static void updateFirebaseToken(Context context) {
        scheduleFirebaseTokenSync(context);
    }

    public static void openAddCard(FragmentManager fragmentManager, String personGameId) {
        openAddCardFragment(fragmentManager, personGameId);
    }

    public static void openReplaceCard(FragmentManager fragmentManager, String personGameId, String backStack) {
        openReplaceCardFragment(fragmentManager, personGameId, backStack);
    }

    public static void openMultipurposeRedirect(FragmentManager fragmentManager, String redirection, String lable) {
        openRedirectionFragment(fragmentManager, redirection, lable);
    }

    /**
     * Both this and openChallengeFlow forward every argument to
     * openChallengeLeaderboardFromNotification unchanged.
     */
    public static void openChallengeLeaderboard(boolean fromNotification, Context context, String challengeId, String challengeName, String notificationBy, boolean challengeFromDynamicLink, boolean isFreshLaunch) {
        openChallengeLeaderboardFromNotification(fromNotification, context, challengeId, challengeName, notificationBy, challengeFromDynamicLink, isFreshLaunch);
    }

    public static void openChallengeFlow(boolean fromNotification, Context context, String challengeId, String challengeName, String notificationBy, boolean challengeFromDynamicLink, boolean isFreshLaunch) {
        openChallengeLeaderboardFromNotification(fromNotification, context, challengeId, challengeName, notificationBy, challengeFromDynamicLink, isFreshLaunch);
    }

    /**
     * Opens the team participants list, not the team leaderboard, for these ids.
     */
    public static void openTeamNotification(Context context, String personGameId, String teamId, String notificationBy) {
        openTeamChallengeParticipants(context, personGameId, teamId, notificationBy);
    }

    /** Opens the invitation flow for this invitation, as a team invite link does. */
    public static void acceptTeamInvitation(Context context, String invitationId) {
        sendTeamInviteIdBroadcast(context, invitationId);
    }

    /**
     * Extracts the text after "/challenge/", as getChallengeIdFromLink does, so the same string
     * rules and exceptions apply.
     */
    public static String getDynamicLinkId(String dynamicLink) throws Exception {
        return getChallengeIdFromLink(dynamicLink);
    }

    public static boolean shouldFetchTeams(Context context) {
        return isTeamsFetchDue(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /**
     * Adds the amounts of selected rewards to newAmount, skipping unparsable ones.
     */
    public static float sumSelectedRewards(float newAmount, List<CommonData.GoalsReward> goalsRewardlist) {
        return addSelectedRewardAmounts(newAmount, goalsRewardlist);
    }

    /**
     * Opens the share chooser with request code 49.
     */
    public static void shareSocialPost(Fragment fragment, String text, String subject, String url) {
        shareText(fragment, text, subject, url);
    }

    public static String formatDateMonthDayCommaYear(Context context, double dateNum) {
        return formatMonthDayCommaYear(context, dateNum);
    }

    /** The log-activity screen's day label, "MMM dd yyyy". */
    public static String formatDisplayDate(Context context, double dateNum) {
        return formatDateMonthDayYearEnglish(context, dateNum);
    }

    /** The day as the API takes it, "yyyy-MM-dd". */
    public static String getDate3(Context context, double dateNum) {
        return formatDateIso(context, dateNum);
    }

    /** Signed in while a session token is stored. */
    public static boolean isLoggedIn(Context context) {
        return !PreferenceUtils.getString(context, "token", "").isEmpty();
    }

    /** After a sign-in step the dashboard is fetched afresh. */
    public static void handleDashboardResponse(Context context) {
        PreferenceUtils.putBoolean(context, "shouldfetchdashboard", true);
    }

    /** Stops the Samsung Health sync work. */
    public static void cancelSHealthAlarm(Context context) {
        // Cancels only the periodic work. The "SHealth-StartSync-Instant" run and the alarm
        // cleared by disconnectSHealth are separate.
        WorkManager.getInstance(context).cancelUniqueWork("SHealth-StartSync");
    }

    // A pull to refresh forgets when each part was last fetched, so each loads in full again.

    public static void resetDashboardCache(Context context) {
        PreferenceUtils.remove(context, "lastFetchedlastboard");
    }

    public static void resetGoalCache(Context context) {
        PreferenceUtils.remove(context, "timeGoalDataFetched");
    }

    public static void resetFeedCache(Context context) {
        PreferenceUtils.remove(context, "DashboardFetchTime");
    }

    /**
     * Unlike the three resets above, which remove a timestamp key, this sets the
     * shouldfetchnotification flag.
     */
    public static void resetNotificationCache(Context context) {
        setShouldFetchNotification(context);
    }
}
