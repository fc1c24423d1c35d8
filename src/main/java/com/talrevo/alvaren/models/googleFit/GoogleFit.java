/*
 * Holds one payload that pairs an integer data source id with a map from string keys to lists of
 * raw Gson JSON objects. It is filled and read through plain accessors.
 */
package com.talrevo.alvaren.models.googleFit;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class GoogleFit implements Serializable {
    /**
     * Entries stay untyped JsonObject nodes, so each one is stored and returned as given, without
     * mapping to a class.
     */
    private Map<String, ArrayList<JsonObject>> Data;
    private int DataSourceId;

    public Map<String, ArrayList<JsonObject>> getData() {
        return Data;
    }

    public int getDataSourceId() {
        return DataSourceId;
    }

    public void setData(Map<String, ArrayList<JsonObject>> data) {
        Data = data;
    }

    public void setDataSourceId(int dataSourceId) {
        DataSourceId = dataSourceId;
    }
}
