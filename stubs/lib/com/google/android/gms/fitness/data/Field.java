// Stand-in for Google Fit's Field (play-services-fitness not served here): a data type's field, its name and
// value format.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;
    public static final int FORMAT_MAP = 4;

    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32);
    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);
    public static final Field FIELD_DURATION = new Field("duration", FORMAT_INT32);
    public static final Field FIELD_RPM = new Field("rpm", FORMAT_FLOAT);
    public static final Field FIELD_BPM = new Field("bpm", FORMAT_FLOAT);
    public static final Field FIELD_PERCENTAGE = new Field("percentage", FORMAT_FLOAT);
    public static final Field FIELD_EXERCISE = new Field("exercise", FORMAT_STRING);
    public static final Field FIELD_REPETITIONS = new Field("repetitions", FORMAT_INT32);
    public static final Field FIELD_RESISTANCE_TYPE = new Field("resistance_type", FORMAT_INT32);
    public static final Field FIELD_RESISTANCE = new Field("resistance", FORMAT_FLOAT);
    public static final Field FIELD_HEIGHT = new Field("height", FORMAT_FLOAT);
    public static final Field FIELD_WEIGHT = new Field("weight", FORMAT_FLOAT);
    public static final Field FIELD_SPEED = new Field("speed", FORMAT_FLOAT);
    public static final Field FIELD_LATITUDE = new Field("latitude", FORMAT_FLOAT);
    public static final Field FIELD_LONGITUDE = new Field("longitude", FORMAT_FLOAT);
    public static final Field FIELD_ACCURACY = new Field("accuracy", FORMAT_FLOAT);
    public static final Field FIELD_ALTITUDE = new Field("altitude", FORMAT_FLOAT);
    public static final Field FIELD_DISTANCE = new Field("distance", FORMAT_FLOAT);
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT);
    public static final Field FIELD_SLEEP_SEGMENT_TYPE = new Field("sleep_segment_type", FORMAT_INT32);

    private final String name;
    private final int format;

    Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() { return name; }

    public int getFormat() { return format; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Field && name.equals(((Field) o).name) && format == ((Field) o).format;
    }

    @Override
    public int hashCode() { return name.hashCode(); }

    @Override
    public String toString() { return name + (format == FORMAT_FLOAT ? "(f)" : "(i)"); }
}
