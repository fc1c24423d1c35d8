/*
 * App-wide constants: groups of popup notification ids and two dashboard refresh keys. The private
 * constructor blocks instantiation.
 */
package com.talrevo.alvaren.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Constants that BundleKeys does not hold. The popup notification ids are the server's ids for the
 * notifications that open a confetti dialog (1001 opens the image dialog and is tested on its own);
 * the code carries no list of them, so these are the ids the app and the server stand-in agree on.
 */
public final class AppConstants {
    /**
     * Arrays.asList gives fixed-size lists, so add or remove throws UnsupportedOperationException.
     * Membership checks with contains autobox an int argument to Integer.
     */
    public static final List<Integer> BADGE_NOTIFICATION_IDS = Arrays.asList(1002, 1003);
    public static final List<Integer> PARTIAL_GOAL_NOTIFICATION_IDS = Arrays.asList(1004, 1005);
    public static final List<Integer> APPLAUSE_NOTIFICATION_IDS = Arrays.asList(1006, 1007);

    /** Preference set while a dashboard refresh has arrived and not yet been drawn. */
    public static final String KEY_DASHBOARD_UPDATE_PENDING = "dashboardUpdatePending";
    /** Extra of the PROCESS_RESPONSE_DASHBOARD broadcast: redraw the cached dashboard. */
    public static final String EXTRA_RELOAD_DASHBOARD = "reloadDashboard";

    private AppConstants() {
    }
}
