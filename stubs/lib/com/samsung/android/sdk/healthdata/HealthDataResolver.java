// Stand-in for the Samsung Health Data SDK's HealthDataResolver (SDK not served here): reads records from an
// in-memory store that a test or run fills with put(...); a read needs a connected store and the READ grant.
package com.samsung.android.sdk.healthdata;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class HealthDataResolver {
    private static final List<String> TYPES = new ArrayList<>();
    private static final List<HealthData> RECORDS = new ArrayList<>();
    private final HealthDataStore store;

    public HealthDataResolver(HealthDataStore store, Handler handler) {
        // The handler is ignored: read finishes on the calling thread, while the SDK delivers
        // results through the handler to a result listener.
        this.store = store;
    }

    /** Stand-in only: stores a record of the given data type, as Samsung Health would have it. */
    public static synchronized void put(String dataType, HealthData record) {
        TYPES.add(dataType);
        RECORDS.add(record);
    }

    /** Stand-in only: empties the store. */
    public static synchronized void clear() {
        TYPES.clear();
        RECORDS.clear();
    }

    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        store.checkConnected();
        HealthPermissionManager.PermissionKey key =
                new HealthPermissionManager.PermissionKey(request.dataType, HealthPermissionManager.PermissionType.READ);
        if (!HealthPermissionManager.isGranted(key)) throw new SecurityException("No READ permission for " + request.dataType);
        List<HealthData> found = new ArrayList<>();
        synchronized (HealthDataResolver.class) {
            for (int i = 0; i < RECORDS.size(); i++) {
                HealthData d = RECORDS.get(i);
                if (TYPES.get(i).equals(request.dataType) && request.matches(d)) found.add(d);
            }
        }
        if (request.sortProperty != null) {
            found.sort((a, b) -> {
                int c = Filter.compare(a.get(request.sortProperty), b.get(request.sortProperty));
                return request.sortOrder == SortOrder.DESC ? -c : c;
            });
        }
        // The result is complete before the holder is returned; in the SDK a read runs in the
        // background and the holder is awaited or given a listener.
        return new HealthResultHolder<>(new ReadResult(request.dataType, request.properties, found));
    }

    public enum SortOrder { ASC, DESC }

    public static class ReadRequest {
        final String dataType;
        final String[] properties;
        final Filter filter;
        final String timeProperty, offsetProperty;
        final long startTime, endTime;
        final String sortProperty;
        final SortOrder sortOrder;

        private ReadRequest(Builder b) {
            dataType = b.dataType;
            properties = b.properties;
            filter = b.filter;
            timeProperty = b.timeProperty;
            offsetProperty = b.offsetProperty;
            startTime = b.startTime;
            endTime = b.endTime;
            sortProperty = b.sortProperty;
            sortOrder = b.sortOrder;
        }

        /** In the filter and, with a time range, startTime <= time (+ offset when given) <= endTime. */
        boolean matches(HealthData d) {
            if (filter != null && !filter.test(d)) return false;
            if (timeProperty == null) return true;
            long t = d.getLong(timeProperty) + (offsetProperty != null ? d.getLong(offsetProperty) : 0);
            return t >= startTime && t <= endTime;
        }

        public static class Builder {
            private String dataType;
            private String[] properties;
            private Filter filter;
            private String timeProperty, offsetProperty;
            private long startTime, endTime;
            private String sortProperty;
            private SortOrder sortOrder = SortOrder.ASC;

            public Builder setDataType(String dataType) { this.dataType = dataType; return this; }

            public Builder setProperties(String[] properties) { this.properties = properties; return this; }

            public Builder setFilter(Filter filter) { this.filter = filter; return this; }

            public Builder setLocalTimeRange(String startTimeProperty, String timeOffsetProperty, long startTime, long endTime) {
                this.timeProperty = startTimeProperty;
                this.offsetProperty = timeOffsetProperty;
                this.startTime = startTime;
                this.endTime = endTime;
                return this;
            }

            public Builder setSort(String property, SortOrder order) {
                sortProperty = property;
                sortOrder = order;
                return this;
            }

            public ReadRequest build() {
                if (dataType == null) throw new IllegalStateException("No data type");
                return new ReadRequest(this);
            }
        }
    }

    public static class ReadResult extends HealthResultHolder.BaseResult implements Iterable<HealthData> {
        private final String dataType;
        private final String[] properties;
        private final List<HealthData> data;

        ReadResult(String dataType, String[] properties, List<HealthData> data) {
            super(STATUS_SUCCESSFUL, data.size());
            this.dataType = dataType;
            this.properties = properties;
            this.data = data;
        }

        public String getDataType() { return dataType; }

        @Override
        public Iterator<HealthData> iterator() { return data.iterator(); }

        /** The records as rows; the columns are the requested properties, else every property found. */
        public Cursor getResultCursor() {
            List<String> columns = new ArrayList<>();
            if (properties != null) columns.addAll(Arrays.asList(properties));
            else for (HealthData d : data) for (String k : d.values().keySet()) if (!columns.contains(k)) columns.add(k);
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (HealthData d : data) {
                Object[] row = new Object[columns.size()];
                for (int i = 0; i < row.length; i++) row[i] = d.get(columns.get(i));
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Does nothing in this stub; the SDK's close releases the resources the result holds.
         */
        public void close() {
        }
    }

    public static class Filter {
        private final Predicate<HealthData> predicate;

        private Filter(Predicate<HealthData> predicate) {
            this.predicate = predicate;
        }

        boolean test(HealthData d) { return predicate.test(d); }

        @SuppressWarnings({"unchecked", "rawtypes"})
        static int compare(Object a, Object b) {
            if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
            return ((Comparable) a.toString()).compareTo(b.toString());
        }

        public static Filter eq(String property, Object value) {
            return new Filter(d -> d.get(property) != null && compare(d.get(property), value) == 0);
        }

        public static Filter greaterThan(String property, Object value) {
            return new Filter(d -> d.get(property) != null && compare(d.get(property), value) > 0);
        }

        public static Filter greaterThanEquals(String property, Object value) {
            return new Filter(d -> d.get(property) != null && compare(d.get(property), value) >= 0);
        }

        public static Filter lessThan(String property, Object value) {
            return new Filter(d -> d.get(property) != null && compare(d.get(property), value) < 0);
        }

        public static Filter lessThanEquals(String property, Object value) {
            return new Filter(d -> d.get(property) != null && compare(d.get(property), value) <= 0);
        }

        public static Filter not(Filter f) {
            return new Filter(d -> !f.test(d));
        }

        public static Filter and(Filter first, Filter... more) {
            return new Filter(d -> first.test(d) && Arrays.stream(more).allMatch(f -> f.test(d)));
        }

        public static Filter or(Filter first, Filter... more) {
            return new Filter(d -> first.test(d) || Arrays.stream(more).anyMatch(f -> f.test(d)));
        }
    }
}
