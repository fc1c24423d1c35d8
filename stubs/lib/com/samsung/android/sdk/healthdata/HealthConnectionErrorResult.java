// Stand-in for the Samsung Health Data SDK's HealthConnectionErrorResult (SDK not served here): why the
// store could not connect, and the SDK's fix for the codes that have one.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class HealthConnectionErrorResult {
    public static final int CONNECTION_FAILURE = 1;
    public static final int PLATFORM_NOT_INSTALLED = 2;
    public static final int OLD_VERSION_SDK = 3;
    public static final int OLD_VERSION_PLATFORM = 4;
    public static final int TIMEOUT = 5;
    public static final int PLATFORM_DISABLED = 6;
    public static final int USER_PASSWORD_NEEDED = 7;
    public static final int PLATFORM_SIGNATURE_FAILURE = 8;
    public static final int USER_AGREEMENT_NEEDED = 9;
    static final String PLATFORM_PACKAGE = "com.sec.android.app.shealth";

    private final int errorCode;

    public HealthConnectionErrorResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return errorCode == PLATFORM_NOT_INSTALLED || errorCode == OLD_VERSION_PLATFORM
                || errorCode == PLATFORM_DISABLED || errorCode == USER_AGREEMENT_NEEDED;
    }

    /** Opens the store page (not installed, old) or the platform's settings (disabled, agreement). */
    public void resolve(Activity activity) {
        if (!hasResolution()) return;
        Intent intent = errorCode == PLATFORM_NOT_INSTALLED || errorCode == OLD_VERSION_PLATFORM
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PLATFORM_PACKAGE))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PLATFORM_PACKAGE));
        activity.startActivity(intent);
    }
}
