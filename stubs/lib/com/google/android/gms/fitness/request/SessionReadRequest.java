// Stand-in for Google Fit's SessionReadRequest (play-services-fitness not served here): which sessions to
// read (time interval, name, id, apps, sleep or activity) and which data types to read for each.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SessionReadRequest {
    private final Builder b;

    private SessionReadRequest(Builder b) {
        this.b = b;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(b.startMillis, TimeUnit.MILLISECONDS); }

    public long getEndTime(TimeUnit unit) { return unit.convert(b.endMillis, TimeUnit.MILLISECONDS); }

    public List<DataType> getDataTypes() { return b.dataTypes; }

    public List<DataSource> getDataSources() { return b.dataSources; }

    public String getSessionName() { return b.sessionName; }

    public String getSessionId() { return b.sessionId; }

    public List<String> getExcludedPackages() { return b.excludedPackages; }

    /** Stand-in only: whether sessions of every app are read (else only the caller's). */
    public boolean readsSessionsFromAllApps() { return b.allApps; }

    /** Stand-in only: activity sessions are read unless only sleep sessions were asked for. */
    public boolean includesActivitySessions() { return b.activity || !b.sleep; }

    public boolean includesSleepSessions() { return b.sleep; }

    public static class Builder {
        private long startMillis, endMillis;
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataSource> dataSources = new ArrayList<>();
        private final List<String> excludedPackages = new ArrayList<>();
        private String sessionName, sessionId;
        private boolean allApps, sleep, activity;

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(startTime);
            endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        public Builder read(DataType dataType) {
            if (!dataTypes.contains(dataType)) dataTypes.add(dataType);
            return this;
        }

        public Builder read(DataSource dataSource) {
            if (!dataSources.contains(dataSource)) dataSources.add(dataSource);
            return this;
        }

        public Builder readSessionsFromAllApps() { allApps = true; return this; }

        public Builder includeSleepSessions() { sleep = true; return this; }

        public Builder includeActivitySessions() { activity = true; return this; }

        public Builder excludePackage(String appPackageName) { excludedPackages.add(appPackageName); return this; }

        public Builder setSessionName(String sessionName) { this.sessionName = sessionName; return this; }

        public Builder setSessionId(String sessionId) { this.sessionId = sessionId; return this; }

        /**
         * Ignored in this stub; the Fit builder records it so that the read may query the server
         * as well as the device.
         */
        public Builder enableServerQueries() { return this; }

        public SessionReadRequest build() {
            // A bad end time is reported here with the start-time message; the Fit builder checks
            // each bound with its own message.
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalArgumentException("Invalid start time: " + startMillis);
            return new SessionReadRequest(this);
        }
    }
}
