/*
 * Google Play services connection callbacks: connected, account picked, suspended, or failed with
 * a ConnectionResult.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {

    void onConnected();

    void onAccountPicked(String accName);

    void onSuspended();

    void onConnectionFailed(ConnectionResult result);

}
