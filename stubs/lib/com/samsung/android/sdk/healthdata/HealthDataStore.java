// Stand-in for the Samsung Health Data SDK's HealthDataStore (SDK not served here): the connection to the
// in-memory store; the listener is called at once, inside connectService. As on a device, onDisconnected tells of a
// connection that was lost, which never happens here; disconnecting on the app's own call tells the listener nothing.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataStore {
    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    private static int connectionError;
    private final Context context;
    private final ConnectionListener listener;
    private boolean connected;

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stand-in only: the HealthConnectionErrorResult code the next connections fail with (0 connects),
     * e.g. PLATFORM_NOT_INSTALLED for a device without Samsung Health.
     */
    public static void setConnectionError(int errorCode) {
        connectionError = errorCode;
    }

    public void connectService() {
        if (connected) return;
        int error = HealthDataService.isInitialized() ? connectionError : HealthConnectionErrorResult.CONNECTION_FAILURE;
        if (error != 0) {
            if (listener != null) listener.onConnectionFailed(new HealthConnectionErrorResult(error));
            return;
        }
        connected = true;
        if (listener != null) listener.onConnected();
    }

    public void disconnectService() {
        connected = false;
    }

    boolean isConnected() {
        return connected;
    }

    Context getContext() {
        return context;
    }

    void checkConnected() {
        if (!connected) throw new IllegalStateException("The health data store is not connected");
    }
}
