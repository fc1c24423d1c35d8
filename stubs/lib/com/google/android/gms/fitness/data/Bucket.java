// Stand-in for Google Fit's Bucket (play-services-fitness not served here): the aggregated data sets of one
// time bucket.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Bucket {
    public static final int TYPE_TIME = 1;

    private final long startMillis;
    private final long endMillis;
    private final List<DataSet> dataSets;

    public Bucket(long startMillis, long endMillis, List<DataSet> dataSets) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataSets = dataSets;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }

    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }

    /**
     * This is always TYPE_TIME here, whereas the SDK's Bucket also reports session, activity-type
     * and activity-segment bucket types.
     */
    public int getBucketType() { return TYPE_TIME; }

    public List<DataSet> getDataSets() { return dataSets; }

    public DataSet getDataSet(DataType dataType) {
        for (DataSet d : dataSets) if (d.getDataType().equals(dataType)) return d;
        return null;
    }
}
