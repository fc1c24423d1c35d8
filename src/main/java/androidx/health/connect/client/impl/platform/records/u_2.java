/*
 * Returns a fresh, empty platform Metadata.Builder on every call.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;

public final class u_2 {
    public static Metadata.Builder a() {
        return new Metadata.Builder();
    }
}
