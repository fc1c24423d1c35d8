// Stand-in for Google Fit's DataReadRequest (play-services-fitness not served here): what to read (detailed
// types or sources, or aggregates by time bucket), over which time range, with an optional point limit.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    public static final int NO_LIMIT = 0;

    private final Builder b;

    private DataReadRequest(Builder b) {
        this.b = b;
    }

    public List<DataType> getDataTypes() { return b.dataTypes; }

    public List<DataSource> getDataSources() { return b.dataSources; }

    public List<DataType> getAggregatedDataTypes() { return b.aggregatedTypes; }

    public List<DataSource> getAggregatedDataSources() { return b.aggregatedSources; }

    public long getStartTime(TimeUnit unit) { return unit.convert(b.startMillis, TimeUnit.MILLISECONDS); }

    public long getEndTime(TimeUnit unit) { return unit.convert(b.endMillis, TimeUnit.MILLISECONDS); }

    public long getBucketDuration(TimeUnit unit) { return unit.convert(b.bucketMillis, TimeUnit.MILLISECONDS); }

    public int getLimit() { return b.limit; }

    public static class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataSource> dataSources = new ArrayList<>();
        private final List<DataType> aggregatedTypes = new ArrayList<>();
        private final List<DataSource> aggregatedSources = new ArrayList<>();
        private long startMillis, endMillis, bucketMillis;
        private int limit = NO_LIMIT;

        public Builder read(DataType dataType) {
            if (aggregatedTypes.contains(dataType)) throw new IllegalStateException("Cannot add the same data type as aggregated and detailed");
            if (!dataTypes.contains(dataType)) dataTypes.add(dataType);
            return this;
        }

        public Builder read(DataSource dataSource) {
            if (!dataSources.contains(dataSource)) dataSources.add(dataSource);
            return this;
        }

        public Builder aggregate(DataType inputDataType) {
            if (dataTypes.contains(inputDataType)) throw new IllegalStateException("Cannot add the same data type as aggregated and detailed");
            if (!aggregatedTypes.contains(inputDataType)) aggregatedTypes.add(inputDataType);
            return this;
        }

        public Builder aggregate(DataSource dataSource) {
            if (!aggregatedSources.contains(dataSource)) aggregatedSources.add(dataSource);
            return this;
        }

        /** The output type must be the input type's aggregate, which for these types is the type itself. */
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            if (!inputDataType.equals(outputDataType)) throw new IllegalArgumentException("Invalid output aggregate data type: " + outputDataType);
            return aggregate(inputDataType);
        }

        public Builder aggregate(DataSource dataSource, DataType outputDataType) {
            if (!dataSource.getDataType().equals(outputDataType)) throw new IllegalArgumentException("Invalid output aggregate data type: " + outputDataType);
            return aggregate(dataSource);
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        /** Keeps only the latest limit points of each data set. */
        public Builder setLimit(int limit) {
            if (limit <= 0) throw new IllegalArgumentException("Invalid limit " + limit + " is specified");
            this.limit = limit;
            return this;
        }

        /**
         * This has no effect here, while in the SDK it lets a read also fetch data from the server
         * that is not on the device.
         */
        public Builder enableServerQueries() {
            return this;
        }

        public DataReadRequest build() {
            if (dataTypes.isEmpty() && dataSources.isEmpty() && aggregatedTypes.isEmpty() && aggregatedSources.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Invalid start time: " + startMillis);
            boolean aggregates = !aggregatedTypes.isEmpty() || !aggregatedSources.isEmpty();
            if (aggregates != (bucketMillis > 0)) {
                throw new IllegalStateException("Must specify a valid bucketing strategy while requesting aggregation");
            }
            return new DataReadRequest(this);
        }
    }
}
