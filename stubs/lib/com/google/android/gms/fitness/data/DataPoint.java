// Stand-in for Google Fit's DataPoint (play-services-fitness not served here): one reading of a data type
// over a time interval (or at one instant), with a value per field of the type.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Value[] values;
    private long startNanos;
    private long endNanos;

    private DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        values = new Value[dataSource.getDataType().getFields().size()];
        for (int i = 0; i < values.length; i++) values[i] = new Value(dataSource.getDataType().getFields().get(i).getFormat());
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataType getDataType() { return dataSource.getDataType(); }

    public DataSource getDataSource() { return dataSource; }

    /** The source the data was first recorded by; here, the point's own source. */
    public DataSource getOriginalDataSource() { return dataSource; }

    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }

    public long getEndTime(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }

    public long getTimestamp(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }

    public Value getValue(Field field) { return values[getDataType().indexOf(field)]; }

    @Override
    public String toString() {
        return "DataPoint{" + java.util.Arrays.toString(values) + "@[" + startNanos + ", " + endNanos + "] " + dataSource + "}";
    }

    public static final class Builder {
        private final DataPoint point;
        private boolean built;

        private Builder(DataSource dataSource) {
            point = new DataPoint(dataSource);
        }

        /**
         * In this stub, every setter keeps working after build and changes the point already
         * returned. The library's builder throws IllegalStateException if it is changed after
         * build.
         */
        public Builder setField(Field field, int value) { point.getValue(field).setInt(value); return this; }

        public Builder setField(Field field, float value) { point.getValue(field).setFloat(value); return this; }

        public Builder setField(Field field, String value) { point.getValue(field).setString(value); return this; }

        public Builder setActivityField(Field field, String activity) { point.getValue(field).setActivity(activity); return this; }

        public Builder setFloatValues(float... values) {
            for (int i = 0; i < values.length; i++) point.values[i].setFloat(values[i]);
            return this;
        }

        public Builder setIntValues(int... values) {
            for (int i = 0; i < values.length; i++) point.values[i].setInt(values[i]);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            point.startNanos = unit.toNanos(startTime);
            point.endNanos = unit.toNanos(endTime);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            point.startNanos = point.endNanos = unit.toNanos(timestamp);
            return this;
        }

        public DataPoint build() {
            if (built) throw new IllegalStateException("DataPoint#build should not be called multiple times.");
            built = true;
            return point;
        }
    }
}
