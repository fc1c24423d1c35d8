/*
 * Holds only a private log tag string; nothing in it is reachable from outside.
 */
package com.talrevo.alvaren.utils;

public final class TextUtilsConstants {
    @androidx.annotation.NonNull
    private static final String TAG = "TextUtils";



}
