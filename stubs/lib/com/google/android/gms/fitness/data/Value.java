// Stand-in for Google Fit's Value (play-services-fitness not served here): one field's value in a data point;
// an unset value reads as 0 / null.
package com.google.android.gms.fitness.data;

public final class Value {
    /** FitnessActivities names by code, for the codes listed; others read as "unknown". */
    private static final String[][] ACTIVITIES = {{"0", "in_vehicle"}, {"1", "biking"}, {"2", "on_foot"}, {"3", "still"},
            {"4", "unknown"}, {"5", "tilting"}, {"7", "walking"}, {"8", "running"}, {"9", "aerobics"}, {"72", "sleep"},
            {"109", "sleep.light"}, {"110", "sleep.deep"}, {"111", "sleep.rem"}, {"112", "sleep.awake"}};

    private final int format;
    private boolean set;
    private int intValue;
    private float floatValue;
    private String stringValue;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() { return format; }

    public boolean isSet() { return set; }

    public int asInt() {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Value is not in int format");
        return intValue;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) throw new IllegalStateException("Value is not in float format");
        return floatValue;
    }

    public String asString() {
        if (format != Field.FORMAT_STRING) throw new IllegalStateException("Value is not in string format");
        return stringValue;
    }

    public String asActivity() {
        int code = asInt();
        for (String[] a : ACTIVITIES) if (Integer.parseInt(a[0]) == code) return a[1];
        return "unknown";
    }

    public void setInt(int value) {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Value is not in int format");
        intValue = value;
        set = true;
    }

    public void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) throw new IllegalStateException("Value is not in float format");
        floatValue = value;
        set = true;
    }

    public void setString(String value) {
        if (format != Field.FORMAT_STRING) throw new IllegalStateException("Value is not in string format");
        stringValue = value;
        set = true;
    }

    /**
     * A name missing from the table is stored as code 4, which reads back as "unknown", whereas
     * the SDK maps every FitnessActivities name to its own code.
     */
    public void setActivity(String activity) {
        for (String[] a : ACTIVITIES) {
            if (a[1].equals(activity)) {
                setInt(Integer.parseInt(a[0]));
                return;
            }
        }
        setInt(4);
    }

    @Override
    public String toString() {
        if (!set) return "unset";
        return format == Field.FORMAT_INT32 ? String.valueOf(intValue)
                : format == Field.FORMAT_FLOAT ? String.valueOf(floatValue) : String.valueOf(stringValue);
    }
}
