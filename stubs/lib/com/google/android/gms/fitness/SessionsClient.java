// Stand-in for Google Fit's SessionsClient (play-services-fitness not served here): reads and inserts
// sessions in one in-memory store, answering with completed Tasks.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SessionsClient {
    /**
     * Sessions live only in this static in-memory list, shared by every client in the process and
     * emptied only by clear(), whereas the real client sends them to the Google Fit service, which
     * keeps them.
     */
    private static final List<Session> SESSIONS = new ArrayList<>();
    private final Context context;

    SessionsClient(Context context) {
        this.context = context;
    }

    static synchronized void clear() {
        SESSIONS.clear();
    }

    /** Stores the session as this app's, and its data with the other data points. */
    public Task<Void> insertSession(SessionInsertRequest request) {
        Session.stampApp(request.getSession(), context.getPackageName());
        synchronized (SessionsClient.class) {
            SESSIONS.add(request.getSession());
        }
        for (DataSet d : request.getDataSets()) HistoryClient.store(d);
        return Tasks.forResult(null);
    }

    /**
     * The sessions overlapping the interval (this app's unless from all apps; sleep sessions only when
     * asked for), each with one data set per requested type or source holding its points within the
     * session.
     */
    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS), end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<Session> found = new ArrayList<>();
        List<List<DataSet>> dataSets = new ArrayList<>();
        List<Session> all;
        synchronized (SessionsClient.class) {
            all = new ArrayList<>(SESSIONS);
        }
        for (Session s : all) {
            long sStart = s.getStartTime(TimeUnit.MILLISECONDS);
            long sEnd = s.isOngoing() ? end : s.getEndTime(TimeUnit.MILLISECONDS);
            boolean sleep = FitnessActivities.SLEEP.equals(s.getActivity());
            if (!request.readsSessionsFromAllApps() && !context.getPackageName().equals(s.getAppPackageName())) continue;
            if (request.getExcludedPackages().contains(s.getAppPackageName())) continue;
            if (sleep ? !request.includesSleepSessions() : !request.includesActivitySessions()) continue;
            if (sStart >= end || sEnd <= start) continue;
            if (request.getSessionName() != null && !request.getSessionName().equals(s.getName())) continue;
            if (request.getSessionId() != null && !request.getSessionId().equals(s.getIdentifier())) continue;
            List<DataSet> sets = new ArrayList<>();
            for (DataType t : request.getDataTypes()) {
                sets.add(HistoryClient.detailed(HistoryClient.source(t, "merged"),
                        HistoryClient.select(p -> p.getDataType().equals(t), sStart, sEnd + 1), 0));
            }
            for (DataSource src : request.getDataSources()) {
                sets.add(HistoryClient.detailed(src, HistoryClient.select(p -> p.getDataSource().equals(src), sStart, sEnd + 1), 0));
            }
            found.add(s);
            dataSets.add(sets);
        }
        return Tasks.forResult(new SessionReadResponse(found, dataSets));
    }
}
