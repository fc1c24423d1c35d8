/*
 * Builds a PowerRecord.Builder for an interval from metadata, start and end instants and a list of
 * power samples, forwarding them unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;
import java.util.List;

public final class y8 {
    public static PowerRecord.Builder a(Metadata metadata, Instant startTime, Instant endTime, List<PowerRecord.PowerRecordSample> samples) {
        return new PowerRecord.Builder(metadata, startTime, endTime, samples);
    }
}
