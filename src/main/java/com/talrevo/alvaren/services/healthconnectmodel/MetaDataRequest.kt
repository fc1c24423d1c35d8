/*
 * Gathers eleven nullable lists of health records into one Gson-mapped request, one list per JSON
 * key, and every list defaults to null.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key governs the wire name, not the property name: bloodGlucoseSessionData maps to
 * "BloodGlucoseSession", and TotalMoveMin holds TotalActiveMinutes items; with Gson's default
 * settings, lists left null are omitted from the output.
 */
data class MetaDataRequest(
	@SerializedName("TotalSteps")
	var TotalSteps: ArrayList<TotalStep>? = null,
	@SerializedName("TotalDistance")
	var TotalDistance: ArrayList<TotalDistance>? = null,
	@SerializedName("TotalMoveMin")
	var TotalMoveMin: ArrayList<TotalActiveMinutes>? = null,
	@SerializedName("WalkingDistanceSession")
	var WalkingDistanceSession: ArrayList<WalkingDistanceSession>? = null,
	@SerializedName("StepsSession")
	var StepsSession: ArrayList<StepsSession>? = null,
	@SerializedName("WorkoutSession")
	var workoutSession: ArrayList<WorkoutSession>? = null,
	@SerializedName("WeightSession")
	var weightSession: ArrayList<WeightSession>? = null,
	@SerializedName("BloodPressureSession")
	var bloodPressureSession: ArrayList<BloodPressureSession>? = null,
	@SerializedName("BloodGlucoseSession")
	var bloodGlucoseSessionData: ArrayList<BloodGlucoseSession>? = null,
	@SerializedName("HeartSession")
	var heartSession: ArrayList<HeartSession>? = null,
	@SerializedName("SleepsSession")
	var sleepsSession: ArrayList<SleepSession>? = null)
