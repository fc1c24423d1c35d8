/*
 * Returns a fresh, empty platform DataOrigin.Builder each time it is called.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.DataOrigin;

public final class t_2 {
    public static DataOrigin.Builder a() {
        return new DataOrigin.Builder();
    }
}
