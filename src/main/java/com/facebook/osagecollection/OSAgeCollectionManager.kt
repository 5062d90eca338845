/*
 * Collects an age-range signal from the platform age service at most once per throttle window and
 * reports each stage as a client event. collectAgeSignals first logs a start event. It then reads
 * the last collection time from the throttle state and, if fewer whole days than throttleDays have
 * passed, logs a skipped event and returns. Otherwise it times one requestAgeRange call, turns any
 * thrown exception into a failure result, and logs a success or failure event that includes the
 * latency. The throttle timestamp is saved only when a success carries a lower or upper age bound,
 * so a failure or a success with no bounds lets the next start try again.
 */
package com.facebook.osagecollection

import X.AgeRangeErrorCodes
import X.AgeRangeFailure
import X.AgeRangeResult
import X.AgeRangeServiceConfig
import X.AgeRangeSuccess
import X.ClientEvent
import X.CollectionEventType
import X.CollectionThrottle
import X.ConfigStore
import X.LoggingProvider
import X.NumberParsing
import X.UnexpectedValueException

import android.content.Context
import android.os.SystemClock

import com.facebook.androidage.AndroidAgeRangeService

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class OSAgeCollectionManager(
    @JvmField val context: Context,
    @JvmField val ageRangeConfig: AgeRangeServiceConfig,
    @JvmField val throttleState: CollectionThrottle,
    @JvmField val configStore: ConfigStore,
    @JvmField val deviceId: String,
    @JvmField val familyDeviceId: String
) {
    /**
     * Must run in a coroutine. An error code or result type that the code does not map throws out
     * of this method after the start event has been logged, so no outcome event is logged for that
     * run.
     */
    suspend fun collectAgeSignals() {
        val mobileAgeLogger = LoggingProvider.instance.logger

        // Log start event
        val startEvent = ClientEvent(
            mobileAgeLogger,
            "os_age_existing_user_collection",
            "client_event"
        )
        startEvent.addEnum(CollectionEventType.START, "event_type")
        startEvent.addString("trigger", "cold_start")
        startEvent.addString("source", "google")
        startEvent.addString("device_id", deviceId)
        startEvent.addString("family_device_id", familyDeviceId)
        startEvent.addBoolean("is_eligible_for_age_features", true)
        startEvent.log()

        // Check throttle
        val lastCollection = throttleState.lastCollectionTimeProvider.invoke().toLong()

        // A stored time of 0 means there was no earlier collection, so the throttle check is
        // skipped and the request always runs.
        if (lastCollection != 0L) {
            val currentTime = throttleState.currentTimeProvider.invoke().toLong()
            // toDays truncates the gap. With throttleDays 7, a gap of 6 days 23 hours gives 6 and
            // the run is skipped, while exactly 7 days lets it proceed. If the clock moves back,
            // the gap is negative and is also below any positive throttleDays.
            val elapsedDays = TimeUnit.MILLISECONDS.toDays(currentTime - lastCollection)
            val throttleDays = throttleState.throttleDays

            if (elapsedDays < throttleDays) {
                val skippedEvent = ClientEvent(
                    mobileAgeLogger,
                    "os_age_existing_user_collection",
                    "client_event"
                )
                skippedEvent.addEnum(CollectionEventType.SKIPPED, "event_type")
                skippedEvent.addString("trigger", "cold_start")
                skippedEvent.addString("source", "google")
                skippedEvent.addString("device_id", deviceId)
                skippedEvent.addString("family_device_id", familyDeviceId)
                skippedEvent.addString("reason", "throttled")
                skippedEvent.addBoolean("is_eligible_for_age_features", true)
                skippedEvent.log()
                return
            }
        }

        // Create the age range service
        val ageRangeService = AndroidAgeRangeService(context, ageRangeConfig)

        // Make the API call with latency tracking
        val startTimeMs = SystemClock.elapsedRealtime()
        // Any exception from the request becomes a failure result, so a latency value is still
        // computed below. A cancelled collection stops here instead.
        val result: AgeRangeResult = try {
            ageRangeService.requestAgeRange()
        } catch (e: Exception) {
            // ensureActive throws if the coroutine is no longer active, so a cancelled collection
            // ends here instead of being logged as UNEXPECTED_EXCEPTION.
            currentCoroutineContext().ensureActive()
            // Handle any unexpected exceptions from the service
            AgeRangeFailure(AgeRangeErrorCodes.UNEXPECTED_EXCEPTION)
        }
        val endTimeMs = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the latency. The
        // difference is narrowed to Int here and widened back to Long when it is logged.
        val latencyMs = (endTimeMs - startTimeMs).toInt()

        when (result) {
            is AgeRangeSuccess -> {
                val signalData = result.ageRange

                // Log success event
                val successEvent = ClientEvent(
                    mobileAgeLogger,
                    "os_age_existing_user_collection",
                    "client_event"
                )
                successEvent.addEnum(CollectionEventType.SUCCESS, "event_type")
                successEvent.addString("trigger", "cold_start")
                // Unlike the other events, which use the fixed source string, this event takes its
                // source from the returned signal.
                successEvent.addString("source", signalData.source)
                successEvent.addString("device_id", deviceId)
                successEvent.addString("family_device_id", familyDeviceId)

                // Map age range type to string
                val ageRangeTypeString = when (signalData.rangeType.toInt()) {
                    0 -> "verified"
                    1 -> "supervised"
                    2 -> "supervised_approval_pending"
                    3 -> "supervised_approval_denied"
                    4 -> "unknown"
                    5 -> "declared"
                    else -> "unspecified"
                }
                successEvent.addString("age_range_type", ageRangeTypeString)
                successEvent.addBoolean("is_eligible_for_age_features", true)
                successEvent.addLong("collection_latency_ms", latencyMs.toLong())

                // Each bound is added only when it is present, so a success event may carry one
                // bound, both or neither.
                val ageLower = signalData.lowerBound?.toLong()
                if (ageLower != null) {
                    successEvent.addLong("age_lower_bound", ageLower)
                }
                val ageUpper = signalData.upperBound?.toLong()
                if (ageUpper != null) {
                    successEvent.addLong("age_upper_bound", ageUpper)
                }

                signalData.mostRecentApprovalDate?.let { dateStr ->
                    val datePart = NumberParsing.parseLongOrNull(dateStr, 10)
                    if (datePart != null) {
                        successEvent.addLong("most_recent_approval_date", datePart)
                    }
                }

                signalData.installId?.let { installId ->
                    successEvent.addString("install_id", installId)
                }

                successEvent.log()

                // Update throttle state with current time if we got valid age data
                if (ageLower != null || ageUpper != null) {
                    throttleState.lastCollectionTimeSaver.invoke(throttleState.currentTimeProvider.invoke())
                }
            }
            is AgeRangeFailure -> {
                val ageRangeException = result

                // Map exception code to string
                val reasonString = when (ageRangeException.errorCode.toInt()) {
                    0 -> "API_NOT_AVAILABLE"
                    1 -> "PLAY_STORE_NOT_FOUND"
                    2 -> "NETWORK_ERROR"
                    3 -> "PLAY_SERVICES_NOT_FOUND"
                    4 -> "CANNOT_BIND_TO_SERVICE"
                    5 -> "PLAY_STORE_VERSION_OUTDATED"
                    6 -> "PLAY_SERVICES_VERSION_OUTDATED"
                    7 -> "CLIENT_TRANSIENT_ERROR"
                    8 -> "APP_NOT_OWNED"
                    9 -> "SDK_VERSION_OUTDATED"
                    10 -> "INTERNAL_ERROR"
                    else -> throw UnexpectedValueException(0)
                }

                // Log failure event
                val failureEvent = ClientEvent(
                    mobileAgeLogger,
                    "os_age_existing_user_collection",
                    "client_event"
                )
                failureEvent.addEnum(CollectionEventType.FAILURE, "event_type")
                failureEvent.addString("trigger", "cold_start")
                failureEvent.addString("source", "google")
                failureEvent.addString("device_id", deviceId)
                failureEvent.addString("family_device_id", familyDeviceId)
                failureEvent.addString("reason", reasonString)
                failureEvent.addBoolean("is_eligible_for_age_features", true)
                failureEvent.addLong("collection_latency_ms", latencyMs.toLong())
                failureEvent.log()
            }
            else -> {
                // Only the success and failure result types are handled; any other result throws
                // after the request has already been made.
                throw UnexpectedValueException(0)
            }
        }
    }
}
