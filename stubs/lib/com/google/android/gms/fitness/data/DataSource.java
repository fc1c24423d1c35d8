// Stand-in for Google Fit's DataSource (play-services-fitness not served here): where a stream of data comes
// from (data type, raw or derived, app, device, stream name).
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String streamName;
    private final String appPackageName;
    private final Device device;

    private DataSource(Builder b) {
        dataType = b.dataType;
        type = b.type;
        streamName = b.streamName == null ? "" : b.streamName;
        appPackageName = b.appPackageName;
        device = b.device;
    }

    public DataType getDataType() { return dataType; }

    public int getType() { return type; }

    public String getStreamName() { return streamName; }

    public String getAppPackageName() { return appPackageName; }

    public Device getDevice() { return device; }

    /** type:dataType[:app][:device][:stream], as the SDK spells it. */
    public String getStreamIdentifier() {
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName()
                + (appPackageName != null ? ":" + appPackageName : "")
                + (device != null ? ":" + device.getStreamIdentifier() : "")
                + (!streamName.isEmpty() ? ":" + streamName : "");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSource && getStreamIdentifier().equals(((DataSource) o).getStreamIdentifier());
    }

    @Override
    public int hashCode() { return getStreamIdentifier().hashCode(); }

    @Override
    public String toString() { return "DataSource{" + getStreamIdentifier() + "}"; }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String streamName;
        private String appPackageName;
        private Device device;

        public Builder setDataType(DataType dataType) { this.dataType = dataType; return this; }

        public Builder setType(int type) { this.type = type; return this; }

        public Builder setStreamName(String streamName) { this.streamName = streamName; return this; }

        public Builder setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; return this; }

        public Builder setDevice(Device device) { this.device = device; return this; }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            if (type < 0) throw new IllegalStateException("Must set data source type");
            return new DataSource(this);
        }
    }
}
