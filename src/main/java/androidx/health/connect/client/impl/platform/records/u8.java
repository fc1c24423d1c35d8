/*
 * Builds a WeightRecord.Builder from metadata, one instant and a Mass weight, handing all three to
 * the platform constructor unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class u8 {
    public static WeightRecord.Builder a(Metadata metadata, Instant time, Mass weight) {
        return new WeightRecord.Builder(metadata, time, weight);
    }
}
