/*
 * Returns a fresh, empty platform Device.Builder on every call.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Device;

public final class s_2 {
    public static Device.Builder a() {
        return new Device.Builder();
    }
}
