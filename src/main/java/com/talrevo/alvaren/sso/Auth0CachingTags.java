package com.talrevo.alvaren.sso;

import androidx.annotation.NonNull;

/**
 * Holds a log tag constant carrying the NonNull annotation.
 */
public final class Auth0CachingTags {
    @NonNull
    private static final String TAG = "Auth0CachingHelper";
}
