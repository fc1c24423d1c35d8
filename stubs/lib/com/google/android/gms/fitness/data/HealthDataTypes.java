// Stand-in for Google Fit's HealthDataTypes (play-services-fitness not served here).
package com.google.android.gms.fitness.data;

/**
 * Only blood glucose and blood pressure are defined here, while the SDK's HealthDataTypes has more
 * health types.
 */
public final class HealthDataTypes {
    public static final DataType TYPE_BLOOD_GLUCOSE = new DataType("com.google.blood_glucose", "blood_glucose",
            HealthFields.FIELD_BLOOD_GLUCOSE_LEVEL, HealthFields.FIELD_TEMPORAL_RELATION_TO_MEAL, HealthFields.FIELD_MEAL_TYPE,
            HealthFields.FIELD_TEMPORAL_RELATION_TO_SLEEP, HealthFields.FIELD_BLOOD_GLUCOSE_SPECIMEN_SOURCE);
    public static final DataType TYPE_BLOOD_PRESSURE = new DataType("com.google.blood_pressure", "blood_pressure",
            HealthFields.FIELD_BLOOD_PRESSURE_SYSTOLIC, HealthFields.FIELD_BLOOD_PRESSURE_DIASTOLIC, HealthFields.FIELD_BODY_POSITION,
            HealthFields.FIELD_BLOOD_PRESSURE_MEASUREMENT_LOCATION);

    private HealthDataTypes() {
    }
}
