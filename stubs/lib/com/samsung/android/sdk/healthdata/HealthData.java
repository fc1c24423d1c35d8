// Stand-in for the Samsung Health Data SDK's HealthData (SDK not served here): one record, a map of
// property name to value.
package com.samsung.android.sdk.healthdata;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class HealthData {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private String sourceDevice;

    public HealthData() {
        values.put(HealthConstants.Common.UUID, UUID.randomUUID().toString());
    }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putBlob(String key, byte[] value) { values.put(key, value); }

    private Number number(String key) {
        Object v = values.get(key);
        return v instanceof Number ? (Number) v : 0;
    }

    public int getInt(String key) { return number(key).intValue(); }

    public long getLong(String key) { return number(key).longValue(); }

    public float getFloat(String key) { return number(key).floatValue(); }

    public double getDouble(String key) { return number(key).doubleValue(); }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? null : v.toString();
    }

    public byte[] getBlob(String key) {
        Object v = values.get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    public void setSourceDevice(String deviceUuid) {
        sourceDevice = deviceUuid;
        values.put(HealthConstants.Common.DEVICE_UUID, deviceUuid);
    }

    public String getSourceDevice() { return sourceDevice; }

    Object get(String key) { return values.get(key); }

    Map<String, Object> values() { return values; }
}
