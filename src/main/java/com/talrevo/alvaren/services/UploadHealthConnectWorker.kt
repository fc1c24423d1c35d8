/*
 * Background WorkManager job that reads Health Connect records of eight types since the last
 * upload and sends them as one dump. doWork builds day-long time ranges from the stored watermark
 * and hands them to uploadPairsCoroutine inside runBlocking. Each fetch function reads one record
 * type for one range, maps the records to session objects and appends them to the shared data
 * request under its lock. uploadDumpFrom posts whatever data holds and, on success, stores the new
 * watermark.
 */
package com.talrevo.alvaren.services

import android.content.Context
import android.util.Log
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talrevo.alvaren.models.googleFit.HealthConnect
import com.talrevo.alvaren.services.healthconnectmodel.BloodGlucoseSession
import com.talrevo.alvaren.services.healthconnectmodel.BloodPressureSession
import com.talrevo.alvaren.services.healthconnectmodel.HeartSession
import com.talrevo.alvaren.services.healthconnectmodel.MetaDataRequest
import com.talrevo.alvaren.services.healthconnectmodel.SleepSession
import com.talrevo.alvaren.services.healthconnectmodel.StepsSession
import com.talrevo.alvaren.services.healthconnectmodel.WalkingDistanceSession
import com.talrevo.alvaren.services.healthconnectmodel.WeightSession
import com.talrevo.alvaren.services.healthconnectmodel.WorkoutSession
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import kotlinx.coroutines.runBlocking
import java.time.Instant
import java.util.TimeZone
import kotlin.reflect.KClass

/**
 * Reads Health Connect's records since the last upload, one day a range, through the TimeRangeJob
 * classes, and uploads them to thirdpartydump as data source 18 (Health Connect). Each range's records
 * are added to what the other ranges read.
 */
class UploadHealthConnectWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Shared accumulator for every fetch of a run. Each fetch replaces one list under
     * synchronized(data), so fetches of different ranges running at once do not lose each other's
     * records. WorkManager creates a new Worker per run, so it starts empty each time.
     */
    private val data = MetaDataRequest()
    /**
     * Captured once per worker, so every session of a run carries the device zone as it was at
     * construction.
     */
    private val timeZone = TimeZone.getDefault().id

    override fun doWork(): Result {
        // Without a Health Connect login the run reports success, so WorkManager schedules no
        // retry, and nothing is read or sent.
        if (!PreferenceUtils.getBoolean(applicationContext, "isHealthConnectLogin", false)) return Result.success()
        val now = System.currentTimeMillis()
        // Watermark fallback: last upload, else first install, else one day ago. The ranges below
        // step by DAY and clip the last one to now. For example, from = 0 and now = 2.5 days give
        // (1d, 0), (2d, 1d), (2.5d, 2d); a from at or after now gives no ranges.
        val from = PreferenceUtils.getLong(applicationContext, LAST_SYNC, PreferenceUtils.getLong(applicationContext, "fitFirstInstallMillis", now - DAY))
        // Each pair holds the range end first and its start second, as the TimeRangeJob classes read it.
        val pairs = generateSequence(from) { it + DAY }.takeWhile { it < now }
            .map { Pair(minOf(it + DAY, now), it) }.toList()
        return try {
            // doWork runs on WorkManager's background thread, so runBlocking holds that thread
            // until all ranges finish; an exception thrown inside it reaches the catch below.
            runBlocking { uploadPairsCoroutine(pairs, this@UploadHealthConnectWorker) }
            Result.success()
        } catch (e: Exception) {
            logServiceHit(this, "upload failed " + e.message)
            // retry makes WorkManager run the job again later with backoff; the watermark only
            // moves when uploadDumpFrom gets a 2xx reply.
            Result.retry()
        }
    }

    /**
     * Only the response's records list is used; the type parameter ties the KClass to the returned
     * record type.
     */
    private suspend fun <T : Record> read(type: KClass<T>, start: Instant, end: Instant): List<T> =
        HealthConnectClient.getOrCreate(applicationContext)
            .readRecords(ReadRecordsRequest(type, TimeRangeFilter.between(start, end))).records

    /**
     * Package name of the app that wrote the record, sent as each session's source.
     */
    private fun source(record: Record) = record.metadata.dataOrigin.packageName

    suspend fun fetchExerciseFrom(start: Instant, end: Instant) {
        val sessions = read(ExerciseSessionRecord::class, start, end).map {
            WorkoutSession(activity = it.exerciseType.toString(), startDate = it.startTime.toEpochMilli(),
                endDate = it.endTime.toEpochMilli(), source = source(it), timeZone = timeZone, field = "Workout")
        }
        // The new list is built from the old one plus this range's sessions and assigned inside
        // the lock, so two ranges appending at once both end up in it. orEmpty covers the first
        // append, when the list is still null.
        synchronized(data) { data.workoutSession = ArrayList(data.workoutSession.orEmpty() + sessions) }
    }

    suspend fun fetchDistanceFrom(start: Instant, end: Instant) {
        // Distance is sent in metres, as both distance and value.
        val sessions = read(DistanceRecord::class, start, end).map {
            WalkingDistanceSession(distance = it.distance.inMeters, distanceUnit = "m", value = it.distance.inMeters,
                unit = "m", startDate = it.startTime.toEpochMilli(), endDate = it.endTime.toEpochMilli(),
                source = source(it), timeZone = timeZone, field = "Distance")
        }
        synchronized(data) { data.WalkingDistanceSession = ArrayList(data.WalkingDistanceSession.orEmpty() + sessions) }
    }

    suspend fun fetchStepsFrom(start: Instant, end: Instant) {
        val sessions = read(StepsRecord::class, start, end).map {
            // StepsRecord count is a Long, narrowed with toInt.
            StepsSession(steps = it.count.toInt(), value = it.count.toInt(), unit = "count", field = "Steps",
                startDate = it.startTime.toEpochMilli(), endDate = it.endTime.toEpochMilli(),
                source = source(it), timeZone = timeZone)
        }
        synchronized(data) { data.StepsSession = ArrayList(data.StepsSession.orEmpty() + sessions) }
    }

    suspend fun fetchWeightFrom(start: Instant, end: Instant) {
        val sessions = read(WeightRecord::class, start, end).map {
            // Weight, blood pressure and glucose are instant records, so startDate and endDate are
            // both the record's time.
            WeightSession(value = it.weight.inKilograms, unit = "kg", field = "Weight", startDate = it.time.toEpochMilli(),
                endDate = it.time.toEpochMilli(), source = source(it), timeZone = timeZone)
        }
        synchronized(data) { data.weightSession = ArrayList(data.weightSession.orEmpty() + sessions) }
    }

    suspend fun fetchBloodPressureFrom(start: Instant, end: Instant) {
        val sessions = read(BloodPressureRecord::class, start, end).map {
            BloodPressureSession(blood_pressure_systolic = it.systolic.inMillimetersOfMercury,
                blood_pressure_diastolic = it.diastolic.inMillimetersOfMercury, unit = "mmHg",
                startDate = it.time.toEpochMilli(), endDate = it.time.toEpochMilli(), source = source(it), timeZone = timeZone)
        }
        synchronized(data) { data.bloodPressureSession = ArrayList(data.bloodPressureSession.orEmpty() + sessions) }
    }

    suspend fun fetchGlucoseFrom(start: Instant, end: Instant) {
        val sessions = read(BloodGlucoseRecord::class, start, end).map {
            BloodGlucoseSession(value = it.level.inMillimolesPerLiter, unit = "mmol/L", startDate = it.time.toEpochMilli(),
                endDate = it.time.toEpochMilli(), source = source(it), timeZone = timeZone)
        }
        synchronized(data) { data.bloodGlucoseSessionData = ArrayList(data.bloodGlucoseSessionData.orEmpty() + sessions) }
    }

    suspend fun fetchHeartRateFrom(start: Instant, end: Instant) {
        // One HeartSession per sample rather than per record, each with the sample's own time and
        // the parent record's source. A record with three samples gives three sessions.
        val sessions = read(HeartRateRecord::class, start, end).flatMap { record ->
            record.samples.map {
                HeartSession(value = it.beatsPerMinute.toInt(), startDate = it.time.toEpochMilli(),
                    endDate = it.time.toEpochMilli(), source = source(record), timeZone = timeZone)
            }
        }
        synchronized(data) { data.heartSession = ArrayList(data.heartSession.orEmpty() + sessions) }
    }

    suspend fun fetchSleepFrom(start: Instant, end: Instant) {
        val sessions = read(SleepSessionRecord::class, start, end).map {
            // Only the first stage's stage code is sent as text, or an empty string when the
            // session has no stages.
            SleepSession(activity = "Sleep", sleepType = it.stages.firstOrNull()?.stage?.toString() ?: "",
                startDate = it.startTime.toEpochMilli(), endDate = it.endTime.toEpochMilli(),
                source = source(it), timeZone = timeZone)
        }
        synchronized(data) { data.sleepsSession = ArrayList(data.sleepsSession.orEmpty() + sessions) }
    }

    companion object {
        private const val LAST_SYNC = "activitesLastFetchMillis"
        /**
         * One day in milliseconds, 86,400,000.
         */
        private const val DAY = 24L * 60 * 60 * 1000

        fun logServiceHit(worker: UploadHealthConnectWorker, message: String) {
            Log.d("UploadHealthConnect", message)
        }

        /** Sends what the jobs read; on success the next run starts from syncTime. */
        fun uploadDumpFrom(worker: UploadHealthConnectWorker, syncTime: Long) {
            val context = worker.applicationContext
            val dump = HealthConnect()
            dump.dataSourceId = 18
            dump.data = worker.data
            // execute blocks, and a network failure throws to the caller instead of returning a
            // response.
            val response = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
                .healthConnectDump("Bearer " + PreferenceUtils.getString(context, "token", ""), dump).execute()
            // A non-2xx reply leaves the watermark, so the next run reads from the same point
            // again. This key differs from the Samsung Health reporter's, so the two sources keep
            // separate watermarks.
            if (response.isSuccessful) PreferenceUtils.putLong(context, LAST_SYNC, syncTime)
        }
    }
}
