// Stand-in for the Places SDK's Places (library not served here): remembers that it was initialised, and
// with which key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    /**
     * Only initialises here; the SDK's method also turns on the new Places API.
     */
    public static void initializeWithNewPlacesApiEnabled(Context context, String key) {
        initialize(context, key);
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void deinitialize() {
        apiKey = null;
    }
}
