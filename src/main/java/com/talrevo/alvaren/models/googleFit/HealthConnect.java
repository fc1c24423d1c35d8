/*
 * Pairs a MetaDataRequest with an integer data source id. The annotations pin the JSON keys to
 * "Data" and "DataSourceId", so renaming either field leaves the JSON format unchanged.
 */
package com.talrevo.alvaren.models.googleFit;

import com.talrevo.alvaren.services.healthconnectmodel.MetaDataRequest;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthConnect implements Serializable {
    @SerializedName("Data")
    private MetaDataRequest Data;
    @SerializedName("DataSourceId")
    private int DataSourceId;

    public MetaDataRequest getData() {
        return Data;
    }

    public int getDataSourceId() {
        return DataSourceId;
    }

    public void setData(MetaDataRequest data) {
        Data = data;
    }

    public void setDataSourceId(int dataSourceId) {
        DataSourceId = dataSourceId;
    }
}
