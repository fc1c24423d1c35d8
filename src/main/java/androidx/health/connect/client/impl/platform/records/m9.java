/*
 * Builds a SexualActivityRecord.Builder from metadata, one instant and an int status code, passing
 * the raw int through without checking it.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

public final class m9 {
    public static SexualActivityRecord.Builder a(Metadata metadata, Instant time, int status) {
        return new SexualActivityRecord.Builder(metadata, time, status);
    }
}
