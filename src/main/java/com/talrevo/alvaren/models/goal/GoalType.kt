/*
 * Maps each goal kind to a fixed integer id that does not follow declaration order.
 */
package com.talrevo.alvaren.models.goal

/**
 * STEP_UP has ordinal 0 but id 1, so the ordinal cannot stand in for the id.
 */
enum class GoalType(val id: Int) {
    STEP_UP(1),
    WEIGHT_LOSS(9),
    UNSTOPPABLE(19),
    TOTAL_WELL_BEING(20),
    INVINCIBLE(6),
    RUN_REGULARLY(5),
    BIKE_REGULARLY(17),
    SWIM_REGULARLY(18),
    SLEEP_BETTER(2),
    HEART_RATE(3),
    RACE_VIEW(4),
    BLOOD_SUGAR(7),
    BLOOD_PRESSURE(8)
}
