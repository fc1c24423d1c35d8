/*
 * Turns the server's nullable Integer flags into booleans with one rule kept in isTrue, which
 * every named check calls unchanged. It also converts minute counts into milliseconds for cache
 * windows.
 */
package com.talrevo.alvaren.utils;

/**
 * Reads the server's 0/1 flags: a flag is on only when it is exactly 1, so null and 0 are off.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    public static boolean isTrue(Integer value) {
        // Unboxes only after the null check, so null gives false rather than a
        // NullPointerException; 2 or -1 are off as well.
        return value != null && value == 1;
    }

    public static boolean isNonEmpty(Integer value) {
        // Same rule as isTrue: only exactly 1 passes, not any non-zero value.
        return isTrue(value);
    }

    public static boolean isFlagSet(Integer value) {
        return isTrue(value);
    }

    public static boolean isEnabledValue(Integer value) {
        return isTrue(value);
    }

    public static boolean isTeamFlag(Integer value) {
        return isTrue(value);
    }

    public static boolean isTeamValue(Integer value) {
        return isTrue(value);
    }

    public static boolean isValid(Integer value) {
        return isTrue(value);
    }

    public static boolean isSelected(Integer value) {
        return isTrue(value);
    }

    public static boolean isValidAction(Integer value) {
        return isTrue(value);
    }

    public static boolean isPresent(Integer value) {
        return isTrue(value);
    }

    public static boolean isFilterActive(Integer value) {
        return isTrue(value);
    }

    public static boolean isSet(Integer value) {
        return isTrue(value);
    }

    public static boolean isFavouriteExist(Integer value) {
        return isTrue(value);
    }

    /** Minutes to milliseconds. */
    public static long toMillis(int minutes) {
        // Evaluated left to right, with minutes * 60 in int and then times 1000L in long; 5
        // minutes gives 300, then 300000.
        return minutes * 60 * 1000L;
    }

    /** Length of a cache window of the given minutes, in milliseconds. */
    public static long cacheTimeMillis(int minutes) {
        // Same result as toMillis: 15 minutes gives 900000 ms.
        return toMillis(minutes);
    }
}
