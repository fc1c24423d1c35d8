/*
 * Builds a TotalCaloriesBurnedRecord.Builder for an interval from metadata, start and end instants
 * and an Energy amount, forwarding them unchanged in that order.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.units.Energy;

import java.time.Instant;

public final class ia {
    public static TotalCaloriesBurnedRecord.Builder a(Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        return new TotalCaloriesBurnedRecord.Builder(metadata, startTime, endTime, energy);
    }
}
