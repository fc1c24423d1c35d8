// Stand-in for the BeldeTro chat SDK's AppSettings (SDK not served here): the region and connection options
// given to init.
package com.beldetro.chat.core;

public class AppSettings {
    private final String region;
    private final boolean subscribePresenceForAllUsers;
    private final boolean autoEstablishSocketConnection;

    private AppSettings(AppSettingsBuilder b) {
        region = b.region;
        subscribePresenceForAllUsers = b.presence;
        autoEstablishSocketConnection = b.autoConnect;
    }

    public String getRegion() { return region; }

    public boolean isSubscribePresenceForAllUsers() { return subscribePresenceForAllUsers; }

    public boolean isAutoEstablishSocketConnection() { return autoEstablishSocketConnection; }

    public static class AppSettingsBuilder {
        private String region;
        private boolean presence;
        private boolean autoConnect = true;

        public AppSettingsBuilder setRegion(String region) { this.region = region; return this; }

        public AppSettingsBuilder subscribePresenceForAllUsers() { presence = true; return this; }

        public AppSettingsBuilder autoEstablishSocketConnection(boolean enabled) { autoConnect = enabled; return this; }

        public AppSettings build() { return new AppSettings(this); }
    }
}
