/*
 * Builds a BoneMassRecord.Builder from metadata, one instant and a Mass value, handing all three
 * to the platform constructor unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class ma {
    public static BoneMassRecord.Builder a(Metadata metadata, Instant time, Mass mass) {
        return new BoneMassRecord.Builder(metadata, time, mass);
    }
}
