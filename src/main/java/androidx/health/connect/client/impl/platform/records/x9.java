/*
 * Builds a BodyFatRecord.Builder from metadata, one instant and a Percentage fat value, handing
 * all three to the platform constructor unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Percentage;

import java.time.Instant;

public final class x9 {
    public static BodyFatRecord.Builder a(Metadata metadata, Instant time, Percentage fatPercentage) {
        return new BodyFatRecord.Builder(metadata, time, fatPercentage);
    }
}
