// Stand-in for Google Fit's FitnessActivities (play-services-fitness not served here): activity names.
package com.google.android.gms.fitness;

/**
 * Only a few activity names are listed here. The library's FitnessActivities defines many more.
 */
public class FitnessActivities {
    public static final String IN_VEHICLE = "in_vehicle";
    public static final String BIKING = "biking";
    public static final String ON_FOOT = "on_foot";
    public static final String STILL = "still";
    public static final String UNKNOWN = "unknown";
    public static final String WALKING = "walking";
    public static final String RUNNING = "running";
    public static final String AEROBICS = "aerobics";
    public static final String SLEEP = "sleep";
    public static final String SLEEP_LIGHT = "sleep.light";
    public static final String SLEEP_DEEP = "sleep.deep";
    public static final String SLEEP_REM = "sleep.rem";
    public static final String SLEEP_AWAKE = "sleep.awake";
}
