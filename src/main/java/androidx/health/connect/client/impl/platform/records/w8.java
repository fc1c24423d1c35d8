/*
 * Builds a BodyWaterMassRecord.Builder from metadata, one instant and the Mass argument named
 * weight, forwarding all three unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class w8 {
    public static BodyWaterMassRecord.Builder a(Metadata metadata, Instant time, Mass weight) {
        return new BodyWaterMassRecord.Builder(metadata, time, weight);
    }
}
