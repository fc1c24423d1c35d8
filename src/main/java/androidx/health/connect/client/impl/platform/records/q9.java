/*
 * Builds an OvulationTestRecord.Builder from metadata, one instant and an int result code, passing
 * the raw int through without checking it.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OvulationTestRecord;

import java.time.Instant;

public final class q9 {
    public static OvulationTestRecord.Builder a(Metadata metadata, Instant time, int result) {
        return new OvulationTestRecord.Builder(metadata, time, result);
    }
}
