/*
 * Asks the Play Age Signals API for the user's age signals and wraps the answer as an
 * AgeRangeOutcome. The library's integer userStatus is mapped to Constants values, and the result
 * passes through mergeSettings, which can replace the approval and age bounds with values from
 * AgeOverrideConfig. On failure, enabled overrides turn the error into a synthetic success.
 * Otherwise the ApiException status code selects an error constant.
 */
package com.facebook.age.strategy

import X.AgeOverrideConfig
import X.AgeRangeFailure
import X.AgeRangeOutcome
import X.AgeRangeStrategy
import X.AgeRangeSuccess
import X.AgeSignalsResult
import X.Constants
import X.UserStatusNames
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

class GoogleSystemStrategy(
    val context: Context,
    val settings: AgeOverrideConfig
) : AgeRangeStrategy {

    /**
     * Created on first use inside requestAgeRange, so building the strategy does not touch the
     * library.
     */
    val ageSignalsManager: AgeSignalsManager by lazy(LazyThreadSafetyMode.NONE) {
        AgeSignalsManagerFactory.create(context)
    }

    /**
     * Follows the same override rules as the companion method in BaseAmazonStrategy, except that
     * installId is kept from w here.
     */
    private fun mergeSettings(w: AgeSignalsResult): AgeSignalsResult {
        return try {
            if (!settings.isOverrideEnabled()) {
                w
            } else {
                val resolvedApproval = try {
                    val stateStr = settings.overrideUserStatus().uppercase(Locale.ROOT)
                    UserStatusNames.toStatus(stateStr)
                } catch (e: IllegalArgumentException) {
                    Constants.STATUS_UNKNOWN
                }

                // -1 marks an age bound that is not overridden
                val ovOver = settings.overrideAgeUpper().takeIf { it != -1L }?.toInt()
                val ovUnder = settings.overrideAgeLower().takeIf { it != -1L }?.toInt()

                AgeSignalsResult(
                    approval = resolvedApproval,
                    ovOver = ovOver,
                    ovUnder = ovUnder,
                    mostRecentApprovalDate = w.mostRecentApprovalDate,
                    installId = w.installId,
                    source = "google"
                )
            }
        } catch (e: Exception) {
            w
        }
    }

    override suspend fun requestAgeRange(): AgeRangeOutcome {
        val failure: Exception
        try {
            // await suspends until the Task completes and rethrows the Task's exception, so an
            // ApiException reaches the catch and its status code selects the error below.
            val signals = ageSignalsManager.checkAgeSignals(AgeSignalsRequest.builder().build()).await()

            // A null status and 4 both map to STATUS_UNKNOWN; any value not listed becomes
            // STATUS_UNRECOGNIZED.
            val resolvedApproval = when (signals.userStatus()) {
                null -> Constants.STATUS_UNKNOWN
                0 -> Constants.VERIFIED_OR_NOT_SUPPORTED
                1 -> Constants.SUPERVISED_OR_NOT_AVAILABLE
                2 -> Constants.APPROVAL_PENDING
                3 -> Constants.APPROVAL_DENIED
                4 -> Constants.STATUS_UNKNOWN
                5 -> Constants.DECLARED
                else -> Constants.STATUS_UNRECOGNIZED
            }

            val w = AgeSignalsResult(
                approval = resolvedApproval,
                ovOver = signals.ageUpper(),
                ovUnder = signals.ageLower(),
                mostRecentApprovalDate = signals.mostRecentApprovalDate()?.toString(),
                installId = signals.installId(),
                source = "google"
            )
            return AgeRangeSuccess(mergeSettings(w))
        } catch (e: Exception) {
            // Lets cancellation of the caller propagate instead of being reported as a failure.
            currentCoroutineContext().ensureActive()
            failure = e
        }

        // A throwing config counts as disabled, so the real error is returned.
        val isOverrideEnabled = try {
            settings.isOverrideEnabled()
        } catch (e: Throwable) {
            false
        }
        if (isOverrideEnabled) {
            val debugResult = AgeSignalsResult(
                approval = Constants.STATUS_UNKNOWN,
                ovOver = null,
                ovUnder = null,
                mostRecentApprovalDate = null,
                installId = null,
                source = "google"
            )
            return AgeRangeSuccess(mergeSettings(debugResult))
        }

        // Any exception that is not an ApiException gets -100, which entry 10 below matches.
        val errorCode = if (failure is ApiException) failure.statusCode else -100

        // Picks the error entry whose Play error code matches the thrown one
        val error = Constants.ordinalValues(11).firstOrNull { value ->
            val code = when (value) {
                1 -> -2
                2 -> -3
                3 -> -4
                4 -> -5
                5 -> -6
                6 -> -7
                7 -> -8
                8 -> -9
                9 -> -10
                10 -> -100
                else -> -1
            }
            code == errorCode
        } ?: Constants.INTERNAL_ERROR

        return AgeRangeFailure(error)
    }
}
