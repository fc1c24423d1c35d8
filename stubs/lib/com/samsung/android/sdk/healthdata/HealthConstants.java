// Stand-in for the Samsung Health Data SDK's HealthConstants (SDK not served here): the data type names and
// property names of the types the app reads, spelled as in the SDK.
package com.samsung.android.sdk.healthdata;

public class HealthConstants {
    public interface Common {
        String UUID = "datauuid";
        String CREATE_TIME = "create_time";
        String UPDATE_TIME = "update_time";
        String PACKAGE_NAME = "pkg_name";
        String DEVICE_UUID = "deviceuuid";
    }

    public interface SessionMeasurement extends Common {
        String START_TIME = "start_time";
        String END_TIME = "end_time";
        String TIME_OFFSET = "time_offset";
    }

    public interface DiscreteMeasurement extends Common {
        String START_TIME = "start_time";
        String TIME_OFFSET = "time_offset";
    }

    public interface StepCount extends SessionMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.step_count";
        String COUNT = "count";
        String DISTANCE = "distance";
        String CALORIE = "calorie";
        String SPEED = "speed";
    }

    public interface StepDailyTrend extends Common {
        String HEALTH_DATA_TYPE = "com.samsung.shealth.step_daily_trend";
        String DAY_TIME = "day_time";
        String COUNT = "count";
        String DISTANCE = "distance";
        String CALORIE = "calorie";
        String SPEED = "speed";
        String SOURCE_TYPE = "source_type";
    }

    public interface Exercise extends SessionMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.exercise";
        String EXERCISE_TYPE = "exercise_type";
        String DURATION = "duration";
        String DISTANCE = "distance";
        String CALORIE = "calorie";
        String COMMENT = "comment";
    }

    public interface FloorsClimbed extends SessionMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.floors_climbed";
        String FLOOR = "floor";
    }

    public interface BloodGlucose extends DiscreteMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.blood_glucose";
        String GLUCOSE = "glucose";
        String MEAL_TYPE = "meal_type";
    }

    public interface BloodPressure extends DiscreteMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.blood_pressure";
        String SYSTOLIC = "systolic";
        String DIASTOLIC = "diastolic";
        String PULSE = "pulse";
    }

    public interface BodyFat extends DiscreteMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.body_fat";
        String BODY_FAT = "body_fat";
    }

    public interface HeartRate extends SessionMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.heart_rate";
        String HEART_RATE = "heart_rate";
    }

    public interface Weight extends DiscreteMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.weight";
        String WEIGHT = "weight";
    }

    public interface Height extends DiscreteMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.height";
        String HEIGHT = "height";
    }

    public interface Sleep extends SessionMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.sleep";
    }

    public interface SleepStage extends SessionMeasurement {
        String HEALTH_DATA_TYPE = "com.samsung.health.sleep_stage";
        String STAGE = "stage";
        String SLEEP_ID = "sleep_id";
    }
}
