// Stand-in for the device's Health Connect service (Robolectric's Android has no "healthconnect" system service): a
// Robolectric shadow of the platform's HealthConnectManager, named in robolectric.properties, that connect-client talks
// to on Android 14 and later. It holds records put in through put(...) and answers reads by type and time range, for
// the read permissions granted (grant(...) is what the device's permission screen does) only.
package stubdevice;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.health.connect.HealthConnectException;
import android.health.connect.ReadRecordsRequest;
import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.ReadRecordsResponse;
import android.health.connect.TimeInstantRangeFilter;
import android.health.connect.datatypes.InstantRecord;
import android.health.connect.datatypes.IntervalRecord;
import android.health.connect.datatypes.Record;
import android.os.OutcomeReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

@Implements(value = android.health.connect.HealthConnectManager.class, minSdk = 34)
public class ShadowHealthConnectManager {
    private static final List<Record> records = new ArrayList<>();

    /** Records other apps wrote to Health Connect; each gets an id as the service gives it. */
    public static synchronized void put(Record... added) {
        for (Record r : added) {
            if (r.getMetadata().getId() == null || r.getMetadata().getId().isEmpty()) r.getMetadata().setId(UUID.randomUUID().toString());
            records.add(r);
        }
    }

    /** What the device's Health Connect permission screen does when the user allows these: granted, and so in the app's package info. */
    public static void grant(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(permissions);
        PackageInfo info = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.requestedPermissions == null) return;
        if (info.requestedPermissionsFlags == null) info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
        for (int i = 0; i < info.requestedPermissions.length; i++)
            if (Arrays.asList(permissions).contains(info.requestedPermissions[i])) info.requestedPermissionsFlags[i] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
    }

    @Resetter
    public static synchronized void reset() {
        records.clear();
    }

    /** The read permission of a record type: StepsRecord → READ_STEPS, ExerciseSessionRecord → READ_EXERCISE. */
    static String readPermission(Class<?> type) {
        String name = type.getSimpleName().replaceAll("Record$", "").replaceAll("Session$", "");
        return "android.permission.health.READ_" + name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
    }

    @Implementation
    protected <T extends Record> void readRecords(ReadRecordsRequest<T> request, Executor executor,
            OutcomeReceiver<ReadRecordsResponse<T>, HealthConnectException> callback) {
        Context context = RuntimeEnvironment.getApplication();
        if (context.checkSelfPermission(readPermission(request.getRecordType())) != PackageManager.PERMISSION_GRANTED) {
            executor.execute(() -> callback.onError(new HealthConnectException(HealthConnectException.ERROR_SECURITY,
                    "Caller doesn't have " + readPermission(request.getRecordType()))));
            return;
        }
        Instant from = Instant.MIN, to = Instant.MAX;
        // Only a TimeInstantRangeFilter narrows the read here. A LocalTimeRangeFilter, data-origin
        // filters, page size and requests by ids are ignored, so every stored record of the type
        // can come back, whereas Health Connect applies each of these.
        if (request instanceof ReadRecordsRequestUsingFilters && ((ReadRecordsRequestUsingFilters<T>) request).getTimeRangeFilter() instanceof TimeInstantRangeFilter) {
            TimeInstantRangeFilter range = (TimeInstantRangeFilter) ((ReadRecordsRequestUsingFilters<T>) request).getTimeRangeFilter();
            if (range.getStartTime() != null) from = range.getStartTime();
            if (range.getEndTime() != null) to = range.getEndTime();
        }
        List<T> found = new ArrayList<>();
        synchronized (ShadowHealthConnectManager.class) {
            for (Record r : records) {
                if (!request.getRecordType().isInstance(r)) continue;
                Instant at = r instanceof IntervalRecord ? ((IntervalRecord) r).getStartTime() : ((InstantRecord) r).getTime();
                if (!at.isBefore(from) && at.isBefore(to)) found.add(request.getRecordType().cast(r));
            }
        }
        // All matches come back in a single response with page token -1 (no further page), whereas
        // the real service splits results by the request's page size.
        executor.execute(() -> callback.onResult(new ReadRecordsResponse<>(found, -1)));
    }
}
