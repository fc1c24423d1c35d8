// Stand-in for Google Fit's SessionReadResponse (play-services-fitness not served here): the sessions found
// and, per session, the data sets read for it.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionReadResponse {
    private final List<Session> sessions;
    private final List<List<DataSet>> dataSets;

    /** dataSets.get(i) holds the data sets of sessions.get(i). */
    public SessionReadResponse(List<Session> sessions, List<List<DataSet>> dataSets) {
        this.sessions = sessions;
        this.dataSets = dataSets;
    }

    public List<Session> getSessions() { return sessions; }

    public List<DataSet> getDataSet(Session session) {
        int i = sessions.indexOf(session);
        if (i < 0) throw new IllegalArgumentException("Attempting to read data for session " + session.getName() + " which was not returned");
        return dataSets.get(i);
    }

    public List<DataSet> getDataSet(Session session, DataType dataType) {
        List<DataSet> out = new ArrayList<>();
        for (DataSet d : getDataSet(session)) if (d.getDataType().equals(dataType)) out.add(d);
        return out;
    }

    /**
     * Always success in this stub, whatever was read; the Fit response carries the status of its
     * read.
     */
    public Status getStatus() { return Status.RESULT_SUCCESS; }
}
