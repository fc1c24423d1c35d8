// Stand-in for Google Fit's HistoryClient (play-services-fitness not served here): reads and inserts data
// points in one in-memory store, answering with completed Tasks.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public class HistoryClient {
    static final String PLATFORM = "com.google.android.gms";
    /**
     * This is static, so every client shares one store whatever account it came from, while the
     * real service keeps data per account.
     */
    private static final List<DataPoint> POINTS = new ArrayList<>();
    private final Context context;

    HistoryClient(Context context) {
        this.context = context;
    }

    static synchronized void clear() {
        POINTS.clear();
    }

    static synchronized void store(DataSet dataSet) {
        POINTS.addAll(dataSet.getDataPoints());
    }

    /**
     * This always completes successfully here, while the real call can fail, for instance without
     * write access to the data type.
     */
    public Task<Void> insertData(DataSet dataSet) {
        store(dataSet);
        return Tasks.forResult(null);
    }

    /**
     * Detailed reads give one data set per requested type or source: its points that start in the time
     * range, oldest first (only the latest ones with a limit). Aggregates give one bucket per bucket
     * duration, each with one data set per aggregated type holding the field sums of the points that
     * start in the bucket (no point when none does).
     */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS), end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<DataSet> sets = new ArrayList<>();
        for (DataType t : request.getDataTypes()) {
            sets.add(detailed(source(t, "merged"), select(p -> p.getDataType().equals(t), start, end), request.getLimit()));
        }
        for (DataSource s : request.getDataSources()) {
            sets.add(detailed(s, select(from(s), start, end), request.getLimit()));
        }
        List<Bucket> buckets = new ArrayList<>();
        long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
        for (long b = start; size > 0 && b < end; b += size) {
            long be = Math.min(b + size, end);
            List<DataSet> bucketSets = new ArrayList<>();
            for (DataType t : request.getAggregatedDataTypes()) {
                bucketSets.add(aggregate(t, select(p -> p.getDataType().equals(t), b, be)));
            }
            for (DataSource s : request.getAggregatedDataSources()) {
                bucketSets.add(aggregate(s.getDataType(), select(from(s), b, be)));
            }
            buckets.add(new Bucket(b, be, bucketSets));
        }
        return Tasks.forResult(new DataReadResponse(sets, buckets));
    }

    /** A derived source of the platform (such as estimated_steps) merges every source of its type. */
    private static Predicate<DataPoint> from(DataSource s) {
        if (s.getType() == DataSource.TYPE_DERIVED && PLATFORM.equals(s.getAppPackageName())) {
            return p -> p.getDataType().equals(s.getDataType());
        }
        return p -> p.getDataSource().equals(s);
    }

    static DataSource source(DataType type, String stream) {
        return new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_DERIVED)
                .setAppPackageName(PLATFORM).setStreamName(stream).build();
    }

    /** Matching points that start in [start, end), oldest first. */
    static synchronized List<DataPoint> select(Predicate<DataPoint> filter, long start, long end) {
        List<DataPoint> out = new ArrayList<>();
        for (DataPoint p : POINTS) {
            long t = p.getStartTime(TimeUnit.MILLISECONDS);
            if (filter.test(p) && t >= start && t < end) out.add(p);
        }
        out.sort(Comparator.comparingLong(p -> p.getStartTime(TimeUnit.NANOSECONDS)));
        return out;
    }

    static DataSet detailed(DataSource source, List<DataPoint> points, int limit) {
        if (limit > 0 && points.size() > limit) points = points.subList(points.size() - limit, points.size());
        return DataSet.builder(source).addAll(points).build();
    }

    private static DataSet aggregate(DataType type, List<DataPoint> points) {
        DataSource source = source(type, "aggregated");
        DataSet.Builder set = DataSet.builder(source);
        if (points.isEmpty()) return set.build();
        DataPoint.Builder sum = DataPoint.builder(source).setTimeInterval(points.get(0).getStartTime(TimeUnit.NANOSECONDS),
                points.stream().mapToLong(p -> p.getEndTime(TimeUnit.NANOSECONDS)).max().getAsLong(), TimeUnit.NANOSECONDS);
        // Every int and float field is summed here, while the real service builds type-specific
        // aggregates, such as average, maximum and minimum heart rate. Fields of other formats are
        // left out.
        for (Field f : type.getFields()) {
            if (f.getFormat() == Field.FORMAT_INT32) {
                sum.setField(f, points.stream().mapToInt(p -> p.getValue(f).asInt()).sum());
            } else if (f.getFormat() == Field.FORMAT_FLOAT) {
                float total = 0;
                for (DataPoint p : points) total += p.getValue(f).asFloat();
                sum.setField(f, total);
            }
        }
        return set.add(sum.build()).build();
    }
}
