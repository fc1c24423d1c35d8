// Stand-in for Google Fit's Fitness (play-services-fitness not served here): the History and Sessions
// clients, over one in-memory store that tests or runs fill through insertData / insertSession.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Fitness {
    private Fitness() {
    }

    /**
     * The account only has to be non-null here, while real clients act on that account's data.
     */
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        if (account == null) throw new NullPointerException("GoogleSignInAccount must not be null");
        return new HistoryClient(context);
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        if (account == null) throw new NullPointerException("GoogleSignInAccount must not be null");
        return new SessionsClient(context);
    }

    /** Stand-in only: empties the in-memory store (data points and sessions). */
    public static void reset() {
        HistoryClient.clear();
        SessionsClient.clear();
    }
}
