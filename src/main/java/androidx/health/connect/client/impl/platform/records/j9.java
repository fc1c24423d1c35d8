/*
 * Wraps a list of route locations in a new platform ExerciseRoute, passing the list directly.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.ExerciseRoute;

import java.util.List;

public final class j9 {
    public static ExerciseRoute a(List<ExerciseRoute.Location> locations) {
        return new ExerciseRoute(locations);
    }
}
