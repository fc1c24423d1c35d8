/*
 * Builds a StepsRecord.Builder for an interval from metadata, start and end instants and a long
 * step count, forwarding them unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

public final class z9 {
    public static StepsRecord.Builder a(Metadata metadata, Instant startTime, Instant endTime, long stepsCount) {
        return new StepsRecord.Builder(metadata, startTime, endTime, stepsCount);
    }
}
