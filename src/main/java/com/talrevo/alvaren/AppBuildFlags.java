/*
 * Build switches held as static constants. DEBUG and useTestServer are compile-time constants, so
 * branches on them are fixed when the code is compiled. serverUrl is read once, when the class is
 * first loaded.
 */
package com.talrevo.alvaren;

/**
 * Build-time switches (the app's BuildConfig values).
 */
public final class AppBuildFlags {
    public static final boolean DEBUG = false;
    public static final boolean useTestServer = true;
    /**
     * Setting that points the API client at another server (system property alvaren.serverUrl), such as
     * the stand-in in stubs/server; null keeps the hosts in ApiEndpoints.
     */
    public static String serverUrl = System.getProperty("alvaren.serverUrl");

    /**
     * Private so the class is never instantiated.
     */
    private AppBuildFlags() {
    }
}
