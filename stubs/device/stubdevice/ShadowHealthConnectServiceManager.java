// Stand-in for the device's Health Connect service: the "healthconnect" binder the platform's HealthConnectManager is
// made from, so that getSystemService("healthconnect") answers as on an Android 14+ device; its calls are answered by
// ShadowHealthConnectManager. Named in robolectric.properties; every other service is Robolectric's own.
package stubdevice;

import android.health.connect.aidl.IHealthConnectService;
import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowHealthConnectServiceManager extends ShadowServiceManager {
    static {
        // This adds a "healthconnect" binder to the service table, which Robolectric's own
        // ShadowServiceManager leaves out.
        addBinderService(binderServices, "healthconnect", IHealthConnectService.class);
    }

    @Implementation
    protected static IBinder getService(String name) {
        return ShadowServiceManager.getService(name);
    }
}
