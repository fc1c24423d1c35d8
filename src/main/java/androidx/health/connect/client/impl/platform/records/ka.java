/*
 * Builds an ElevationGainedRecord.Builder for an interval from metadata, start and end instants
 * and a Length, forwarding them unchanged in that order.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;

public final class ka {
    public static ElevationGainedRecord.Builder a(Metadata metadata, Instant startTime, Instant endTime, Length length) {
        return new ElevationGainedRecord.Builder(metadata, startTime, endTime, length);
    }
}
