/*
 * Application subclass created before any activity. onCreate stores the instance and the
 * application context in statics, asks Firebase Messaging for the push token without waiting for
 * it, and installs lifecycle callbacks that notice when the app comes to the foreground. The many
 * public static flags are read and written directly by screens and services. They live only as
 * long as the process and start over at their initial values after it is killed. clearSession
 * resets only some of them.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

/**
 * The Application: holds the app-wide state that screens and services share.
 */
public class AlvaRenApp extends Application {
    public static final String TAG = "AlvaRenApp";
    public static final String UPLOAD_LOG_TAG = "AlvaRenUpload";

    /**
     * Null until onCreate runs; code that runs before the Application is created cannot use it.
     */
    public static AlvaRenApp instance;
    /**
     * The application context, not an activity's, so holding it in a static does not keep any
     * screen alive.
     */
    public static Context appContext;
    /** Task of the running app, -10 while none. */
    public static int taskId = -10;

    /** The push token Firebase handed this app (at start and through onNewToken), sent with device registration. */
    public static String deviceRegistrationToken = "";

    /**
     * Starts true; unlike most flags here, it is not reset by clearSession.
     */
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
    /**
     * Null unless some code stores a running recording here; callers check it before calling
     * stopTracking.
     */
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
        try {
            // getToken completes later, on the main thread, and only the success listener is
            // attached. Until it succeeds, or if it fails, deviceRegistrationToken keeps its
            // initial value.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> deviceRegistrationToken = token);
        } catch (RuntimeException e) {
            // Firebase not set up (no default app, or none with the messaging component): the token comes with onNewToken.
        }
        // Registered in onCreate, before any activity exists, so the counter sees every start and
        // stop from the first screen on.
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    /**
     * Counts the started activities: when the first starts, the app comes to the foreground and a
     * signed-in user's app-open time and notification setting go to the server.
     */
    private static class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        /**
         * Number of activities started and not yet stopped; it is above zero while any screen of
         * the app is visible.
         */
        private int started;

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old value, so only the step from 0 to 1 triggers the
            // upload. For example: A starts (0 to 1, uploads), B starts over it (1 to 2, nothing),
            // both stop (back to 0), and the next start uploads again. A stored non-empty "token"
            // preference is the sign-in check. An activity recreated for a configuration change
            // stops before its new instance starts, so that also counts as a return to the
            // foreground.
            if (started++ == 0 && !PreferenceUtils.getString(activity, "token", "").isEmpty()) {
                AppUtils.captureAppropriateTime2(activity);
                AppUtils.saveAppNotificationStatus(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Balances the increment. Activities stop after the next one has started, so the count
            // does not touch zero while moving between screens.
            started--;
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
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
