// Stand-in for Google Fit's DataReadResponse (play-services-fitness not served here): the detailed data sets
// and the aggregate buckets of a read.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public class DataReadResponse {
    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;

    public DataReadResponse(List<DataSet> dataSets, List<Bucket> buckets) {
        this.dataSets = dataSets;
        this.buckets = buckets;
    }

    public List<DataSet> getDataSets() { return dataSets; }

    public List<Bucket> getBuckets() { return buckets; }

    public DataSet getDataSet(DataType dataType) {
        for (DataSet d : dataSets) if (d.getDataType().equals(dataType)) return d;
        throw new IllegalArgumentException("Attempting to read data for " + dataType.getName() + ", which was not requested");
    }

    /**
     * Always success in this stub; the Fit response carries the status of the read that made it.
     */
    public Status getStatus() { return Status.RESULT_SUCCESS; }
}
