/*
 * Creates an ExerciseRoute.Location.Builder for one timestamped latitude/longitude point, passing
 * the three values to the platform constructor unchanged.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.ExerciseRoute;

import java.time.Instant;

public final class i9 {
    public static ExerciseRoute.Location.Builder a(Instant time, double latitude, double longitude) {
        return new ExerciseRoute.Location.Builder(time, latitude, longitude);
    }
}
