/*
 * Creates one PowerRecord.PowerRecordSample, taking the Power value first and the instant second,
 * matching the constructor.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.units.Power;

import java.time.Instant;

public final class u9 {
    public static PowerRecord.PowerRecordSample a(Power power, Instant time) {
        return new PowerRecord.PowerRecordSample(power, time);
    }
}
