/*
 * Creates one HeartRateRecord.HeartRateSample, taking the beats-per-minute value first and the
 * instant second, matching the constructor.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public final class o9 {
    public static HeartRateRecord.HeartRateSample a(long beatsPerMinute, Instant time) {
        return new HeartRateRecord.HeartRateSample(beatsPerMinute, time);
    }
}
