package com.talrevo.alvaren.sso;

import k2.l_2;

/**
 * Holds a log tag constant carrying the l_2 annotation.
 */
public final class Auth0CachingTags {
    @l_2
    private static final String TAG = "Auth0CachingHelper";
}
