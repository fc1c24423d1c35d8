// Stand-in for Google Fit's Session (play-services-fitness not served here): a named activity (or sleep)
// over a time interval, from one app.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;
    private final long startMillis;
    private final long endMillis;
    private String appPackageName;

    private Session(Builder b) {
        name = b.name;
        identifier = b.identifier;
        description = b.description == null ? "" : b.description;
        activity = b.activity == null ? "unknown" : b.activity;
        startMillis = b.startMillis;
        endMillis = b.endMillis;
    }

    public String getName() { return name; }

    public String getIdentifier() { return identifier; }

    public String getDescription() { return description; }

    public String getActivity() { return activity; }

    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }

    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }

    public boolean isOngoing() { return endMillis == 0; }

    public String getAppPackageName() { return appPackageName; }

    /** Set by SessionsClient.insertSession to the inserting app. */
    void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }

    /** Stand-in only: lets the sessions client (another package) stamp the inserting app. */
    public static void stampApp(Session session, String appPackageName) { session.setAppPackageName(appPackageName); }

    @Override
    public String toString() {
        return "Session{" + identifier + " " + name + " " + activity + " [" + startMillis + ", " + endMillis + "]}";
    }

    public static final class Builder {
        private String name, identifier, description, activity;
        private long startMillis, endMillis;

        public Builder setName(String name) { this.name = name; return this; }

        public Builder setIdentifier(String identifier) { this.identifier = identifier; return this; }

        public Builder setDescription(String description) { this.description = description; return this; }

        public Builder setActivity(String activity) { this.activity = activity; return this; }

        public Builder setStartTime(long time, TimeUnit unit) { startMillis = unit.toMillis(time); return this; }

        public Builder setEndTime(long time, TimeUnit unit) { endMillis = unit.toMillis(time); return this; }

        public Session build() {
            if (startMillis <= 0) throw new IllegalStateException("Start time should be specified.");
            if (endMillis != 0 && endMillis < startMillis) throw new IllegalStateException("End time should be later than start time.");
            return new Session(this);
        }
    }
}
