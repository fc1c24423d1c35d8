/*
 * Builds a HydrationRecord.Builder for an interval from metadata, start and end instants and a
 * Volume, forwarding them unchanged in that order.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

public final class s9 {
    public static HydrationRecord.Builder a(Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        return new HydrationRecord.Builder(metadata, startTime, endTime, volume);
    }
}
