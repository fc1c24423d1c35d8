// Stand-in for Google Fit's SessionInsertRequest (play-services-fitness not served here): a session and the
// data recorded during it.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionInsertRequest {
    private final Session session;
    private final List<DataSet> dataSets;

    private SessionInsertRequest(Session session, List<DataSet> dataSets) {
        this.session = session;
        this.dataSets = dataSets;
    }

    public Session getSession() { return session; }

    public List<DataSet> getDataSets() { return dataSets; }

    public static class Builder {
        private Session session;
        private final List<DataSet> dataSets = new ArrayList<>();

        public Builder setSession(Session session) { this.session = session; return this; }

        /**
         * Takes a null data set or a second one from the same data source without complaint, where
         * the Fit builder rejects both.
         */
        public Builder addDataSet(DataSet dataSet) { dataSets.add(dataSet); return this; }

        public SessionInsertRequest build() {
            if (session == null) throw new IllegalStateException("Must specify a valid session.");
            return new SessionInsertRequest(session, dataSets);
        }
    }
}
