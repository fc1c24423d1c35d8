/*
 * Builds a RestingHeartRateRecord.Builder from metadata, one instant and a beats-per-minute count,
 * passing all three to the platform constructor unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.RestingHeartRateRecord;

import java.time.Instant;

public final class ga {
    public static RestingHeartRateRecord.Builder a(Metadata metadata, Instant restingHeartRateTime, long bpm) {
        return new RestingHeartRateRecord.Builder(metadata, restingHeartRateTime, bpm);
    }
}
