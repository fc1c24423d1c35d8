package com.talrevo.alvaren;

import android.app.Application;
import android.content.Context;

/**
 * The Application: holds the app-wide state that screens and services share.
 */
public class AlvaRenApp extends Application {
    public static final String TAG = "AlvaRenApp";
    public static final String g = "AlvaRenUpload";

    public static AlvaRenApp instance;
    public static Context appContext;
    /** Task of the running app, -10 while none. */
    public static int taskId = -10;

    /** Firebase registration token (n) and the tokens sent with device registration. */
    public static String n = "";
    public static String deviceRegistrationToken = "";
    public static String deviceToken = "";

    public static boolean isServiceCallAllowed = true;
    public static boolean deepLinkPending;
    public static boolean isFromDynamicLink;
    public static boolean errorDialogShown;
    public static boolean isNoInternetDialogShowing;
    public static boolean isOfflineMessageShown;
    public static boolean offlineStateShown;
    public static boolean Y = true;
    public static boolean isTeamChallenge;
    public static boolean isListBasedTeamChallenge;
    public static boolean isTeamChallengeFlow;
    public static boolean goalResponseHandled;
    public static boolean skipWelcomeMessage;
    public static boolean skipGoalCountUpdate;
    public static boolean notificationActionTaken;
    public static boolean isUserLoggedIn;
    public static boolean isMakeItPublicPending;
    public static boolean isAppVisible;
    public static boolean isAppInForeground;
    public static Object openNotificationClickListener;
    public static Object ssoConfig;
    public static LocationTracker locationTracker;

    /** A running GPS recording that can be stopped. */
    public interface LocationTracker {
        void stopTracking();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    /** Forgets the signed-in session's in-memory state. */
    public static void clearSession() {
        isUserLoggedIn = false;
        deepLinkPending = false;
        isFromDynamicLink = false;
        isTeamChallenge = false;
        isTeamChallengeFlow = false;
        isMakeItPublicPending = false;
        skipWelcomeMessage = false;
        ssoConfig = null;
    }
}
