// Stand-in for the Samsung Health Data SDK's HealthDataService (SDK not served here): initialising it
// only records that it was done.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataService {
    private static boolean initialized;

    public HealthDataService() {
    }

    public void initialize(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
