package com.facebook.age.strategy

import X.AgeOverrideConfig
import X.AgeRangeFailure
import X.AgeRangeOutcome
import X.AgeRangeStrategy
import X.AgeRangeSuccess
import X.AgeSignalsResult
import X.Constants
import X.ProviderQueryHook
import X.UserStatusNames
import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.os.OperationCanceledException
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

abstract class BaseAmazonStrategy(
    val context: Context,
    val settings: AgeOverrideConfig
) : AgeRangeStrategy {

    companion object {
        /**
         * With overrides off, returns w untouched. With overrides on, approval and both bounds
         * come only from settings and never from w, so a bound set to -1 becomes null even if w
         * had one. For example, upper 17 and lower -1 give ovOver 17 and ovUnder null. Only the
         * approval date is carried over, and installId is always null. Any exception while reading
         * settings returns w unchanged.
         */
        @JvmStatic
        fun mergeSettings(w: AgeSignalsResult, strategy: BaseAmazonStrategy): AgeSignalsResult {
            return try {
                if (!strategy.settings.isOverrideEnabled()) {
                    w
                } else {
                    val resolvedApproval = try {
                        // Locale.ROOT keeps upper-casing independent of the device locale, so a
                        // lower-case stored status still matches its name. A name that toStatus
                        // rejects with IllegalArgumentException becomes STATUS_UNKNOWN.
                        val stateStr = strategy.settings.overrideUserStatus().uppercase(Locale.ROOT)
                        UserStatusNames.toStatus(stateStr)
                    } catch (e: IllegalArgumentException) {
                        Constants.STATUS_UNKNOWN
                    }

                    // -1 marks an age bound that is not overridden
                    val ovOver = strategy.settings.overrideAgeUpper().takeIf { it != -1L }?.toInt()
                    val ovUnder = strategy.settings.overrideAgeLower().takeIf { it != -1L }?.toInt()

                    AgeSignalsResult(
                        approval = resolvedApproval,
                        ovOver = ovOver,
                        ovUnder = ovUnder,
                        mostRecentApprovalDate = w.mostRecentApprovalDate,
                        installId = null,
                        source = "amazon"
                    )
                }
            } catch (e: Exception) {
                w
            }
        }
    }

    final override suspend fun requestAgeRange(): AgeRangeOutcome {
        // Read once before the query. A throwing config counts as disabled, so it cannot turn a
        // failure into an override success.
        val isDevModeEnabledSafely = try {
            settings.isOverrideEnabled()
        } catch (e: Exception) {
            false
        }

        val baseOutcome = try {
            // The whole provider round trip gets 5000 ms. A timeout cancels the query and surfaces
            // as TimeoutCancellationException, or as the query's OperationCanceledException, and
            // is mapped to TRANSIENT_ERROR below.
            withTimeout<AgeRangeOutcome>(5000L) {
                val cancellationSignal = CancellationSignal()
                // The UNDISPATCHED start runs the watcher up to awaitCancellation before the query
                // begins. When the timeout cancels this scope, the watcher's finally cancels the
                // CancellationSignal, which makes the blocking query abort with
                // OperationCanceledException instead of running past the deadline.
                val watcher = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
                    try {
                        awaitCancellation()
                    } finally {
                        cancellationSignal.cancel()
                    }
                }
                try {
                    val resolver = context.contentResolver
                    val uri = Uri.parse("content://amzn_appstore/getUserAgeData")
                    uri.authority
                    ProviderQueryHook.onQuery()

                    resolver.query(
                        uri,
                        null,
                        null,
                        null,
                        null,
                        cancellationSignal
                    )?.use { cursor ->
                        if (!cursor.moveToFirst()) {
                            return@use AgeRangeFailure(Constants.INTERNAL_ERROR)
                        }

                        val responseStatusIdx = cursor.getColumnIndex("responseStatus")
                        // getColumnIndex returns -1 for a missing column, so a column that is
                        // missing or SQL-null reads as null here; a missing userStatus likewise
                        // becomes an empty string and maps to STATUS_UNRECOGNIZED.
                        val responseStatus = if (responseStatusIdx >= 0 && !cursor.isNull(responseStatusIdx)) {
                            cursor.getString(responseStatusIdx)
                        } else {
                            null
                        }

                        // A null responseStatus falls to the else branch. Non-SUCCESS statuses
                        // return their failure code directly, even with overrides enabled, because
                        // only thrown exceptions reach the override fallback in the outer catch.
                        when (responseStatus) {
                            "SUCCESS" -> {
                                val userStatusIdx = cursor.getColumnIndex("userStatus")
                                val userStatus = if (userStatusIdx >= 0 && !cursor.isNull(userStatusIdx)) {
                                    cursor.getString(userStatusIdx) ?: ""
                                } else ""

                                val ageLowerIdx = cursor.getColumnIndex("ageLower")
                                val ageLower = if (ageLowerIdx >= 0 && !cursor.isNull(ageLowerIdx)) {
                                    cursor.getInt(ageLowerIdx)
                                } else null

                                val ageUpperIdx = cursor.getColumnIndex("ageUpper")
                                val ageUpper = if (ageUpperIdx >= 0 && !cursor.isNull(ageUpperIdx)) {
                                    cursor.getInt(ageUpperIdx)
                                } else null

                                val approvalDateIdx = cursor.getColumnIndex("mostRecentApprovalDate")
                                val approvalDate = if (approvalDateIdx >= 0 && !cursor.isNull(approvalDateIdx)) {
                                    cursor.getString(approvalDateIdx)
                                } else null

                                val resolvedApproval = when(userStatus) {
                                    "VERIFIED" -> Constants.VERIFIED_OR_NOT_SUPPORTED
                                    "SUPERVISED" -> Constants.SUPERVISED_OR_NOT_AVAILABLE
                                    "UNKNOWN" -> Constants.STATUS_UNKNOWN
                                    else -> Constants.STATUS_UNRECOGNIZED
                                }

                                val w = AgeSignalsResult(
                                    approval = resolvedApproval,
                                    ovOver = ageUpper,
                                    ovUnder = ageLower,
                                    mostRecentApprovalDate = approvalDate,
                                    installId = null,
                                    source = "amazon"
                                )

                                AgeRangeSuccess(mergeSettings(w, this@BaseAmazonStrategy))
                            }
                            "APP_NOT_OWNED" -> AgeRangeFailure(Constants.APP_NOT_OWNED)
                            "FEATURE_NOT_SUPPORTED" -> AgeRangeFailure(Constants.VERIFIED_OR_NOT_SUPPORTED)
                            "INTERNAL_TRANSIENT_ERROR" -> AgeRangeFailure(Constants.TRANSIENT_ERROR)
                            else -> AgeRangeFailure(Constants.INTERNAL_ERROR)
                        }
                    } ?: AgeRangeFailure(Constants.SUPERVISED_OR_NOT_AVAILABLE)
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from the resolver is turned into a result inside
                    // the timeout block, so it never reaches the outer catch or the override
                    // fallback.
                    AgeRangeFailure(Constants.SUPERVISED_OR_NOT_AVAILABLE)
                } finally {
                    // The watcher never finishes on its own, and withTimeout waits for its
                    // children, so without this cancel every call would hang until the 5000 ms
                    // timeout fired.
                    watcher.cancel()
                }
            }
        } catch (e: Exception) {
            // Rethrows CancellationException if the caller's coroutine was cancelled, so real
            // cancellation propagates instead of becoming an error result. A
            // TimeoutCancellationException from withTimeout leaves the caller active, so it passes
            // this check and is mapped below.
            currentCoroutineContext().ensureActive()
            val error = when (e) {
                is TimeoutCancellationException, is OperationCanceledException -> Constants.TRANSIENT_ERROR
                is SecurityException -> Constants.SUPERVISED_OR_NOT_AVAILABLE
                else -> Constants.INTERNAL_ERROR
            }

            // With overrides enabled, every caught exception becomes a success: an empty
            // unknown-status result is passed through mergeSettings. The approval and bounds then
            // come from settings, or stay unknown and null if reading settings throws.
            if (isDevModeEnabledSafely) {
                val debugResult = AgeSignalsResult(
                    approval = Constants.STATUS_UNKNOWN,
                    ovOver = null,
                    ovUnder = null,
                    mostRecentApprovalDate = null,
                    installId = null,
                    source = "amazon"
                )
                AgeRangeSuccess(mergeSettings(debugResult, this))
            } else {
                AgeRangeFailure(error)
            }
        }

        return baseOutcome
    }
}
