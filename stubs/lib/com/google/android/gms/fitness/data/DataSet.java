// Stand-in for Google Fit's DataSet (play-services-fitness not served here): the data points of one data
// source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() { return dataSource; }

    public DataType getDataType() { return dataSource.getDataType(); }

    public List<DataPoint> getDataPoints() { return Collections.unmodifiableList(dataPoints); }

    public boolean isEmpty() { return dataPoints.isEmpty(); }

    @Override
    public String toString() { return "DataSet{" + dataSource + " " + dataPoints + "}"; }

    public static final class Builder {
        private final DataSet dataSet;

        private Builder(DataSource dataSource) {
            dataSet = new DataSet(dataSource);
        }

        /** The point must be of the set's data type. */
        public Builder add(DataPoint point) {
            if (!point.getDataType().equals(dataSet.getDataType())) {
                throw new IllegalArgumentException("Conflicting data types: " + point.getDataType() + " vs " + dataSet.getDataType());
            }
            dataSet.dataPoints.add(point);
            return this;
        }

        public Builder addAll(Iterable<DataPoint> points) {
            for (DataPoint p : points) add(p);
            return this;
        }

        /**
         * In this stub, build can be called again, and later adds still change the set already
         * returned. The library's builder throws IllegalStateException on a second build or an add
         * after build.
         */
        public DataSet build() { return dataSet; }
    }
}
