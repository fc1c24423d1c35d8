/*
 * Creates one SpeedRecord.SpeedRecordSample, taking the Velocity value first and the instant
 * second, matching the constructor.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Velocity;

import java.time.Instant;

public final class z8 {
    public static SpeedRecord.SpeedRecordSample a(Velocity velocity, Instant time) {
        return new SpeedRecord.SpeedRecordSample(velocity, time);
    }
}
