/*
 * Measures how long the Play rating dialog stays open and reports that as a rating signal. Only
 * activities whose simple name matches the dialog wrapper are tracked. On Android R and later,
 * creation sets up the keyboard tracker. Resume stores a monotonic microsecond time, and stop
 * stores monotonic and wall-clock stop times, then checks them, dispatches a RatingSignalEvent and
 * clears all state. Work is passed between the injected executor and the named ordered task queue,
 * and the three timestamp fields are the state shared between those steps.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.facebook.appevents.integrity.IntegrityChecker
import com.instabug.library.model.v3Session.RatingSignalEvent
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionManagerHolder
import com.instabug.library.util.InstabugUtils
import com.instabug.library.util.threading.ThreadPoolManager
import java.util.concurrent.Executor
import session.data.IntegrityHelper

internal class RatingDialogDetector(
    val executor: Executor,
    private val keyboardTracker: RatingDialogState,
    private val ratingDialogDetectionConfigs: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations
): RatingDialogListener {

    private val integrityHelper: IntegrityHelper = IntegrityChecker

    /**
     * Microsecond readings of System.nanoTime, used only for the duration; stoppedAtEpochMicros
     * holds wall-clock microseconds and becomes the signal's time.
     */
    private var resumedAtMicros: Long? = null
    private var stoppedAtMicros: Long? = null
    private var stoppedAtEpochMicros: Long? = null

    private fun resetState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            keyboardTracker.reset()
        }
        resumedAtMicros = null
        stoppedAtMicros = null
        stoppedAtEpochMicros = null
    }

    override fun recordResume(activityName: String?, ) {
        // Read on the calling thread before queuing, so the delay before the task runs is not
        // counted.
        val timestamp = System.nanoTime() / 1000
        if (isRatingDialogActivity(activityName)) {
            ThreadPoolManager.postOrderedTask("RATING_DIALOG_EXECUTOR") {
                executor.execute {
                    setResumeTime(timestamp)
                }
            }
        }
    }


    override fun recordStop(activityName: String?) {
        val stopTimeNanos = System.nanoTime() / 1000
        // Wall-clock milliseconds are scaled to microseconds, e.g. 2_000 ms becomes 2_000_000.
        val stopTimeEpochNanos = System.currentTimeMillis() * 1000
        if (isRatingDialogActivity(activityName)) {
            ThreadPoolManager.postOrderedTask("RATING_DIALOG_EXECUTOR") {
                executor.execute {
                    endDetection(
                        stopTimeNanos,
                        stopTimeEpochNanos
                    )
                }
            }
        }
    }

    override fun startDetectionForActivity(activity: Activity) {
        // The name check runs on the executor, and only a match queues the keyboard-tracker setup;
        // failures there are logged, not thrown.
        executor.execute {
            val activityName = activity::class.simpleName
            if (isRatingDialogActivity(activityName)) ThreadPoolManager.postOrderedTask("RATING_DIALOG_EXECUTOR") {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        keyboardTracker.init(activity)
                    } else {
                        InstabugUtils.logDebug(
                            "IBG-Core",
                            "Skipping keyboard duration detection"
                        )
                    }
                } catch (t: Throwable) {
                    InstabugUtils.logErrorWithException("IBG-Core", "Error while initializing RatingDialogDetection ", t)
                }
            }
        }
    }

    /**
     * Exact match after trimming; a null name never matches.
     */
    private fun isRatingDialogActivity(activityName: String?): Boolean =
        activityName?.trim() == "PlayCoreDialogWrapperActivity"

    fun setResumeTime(timestamp: Long) {
        resumedAtMicros = timestamp
    }

    private fun reportRatingSignal() {
        // Missing times count as 0; e.g. a resume at 1_000_000 and a stop at 3_500_000 give a
        // delta of 2_500_000 microseconds.
        val timedelta = (stoppedAtMicros ?: 0) - (resumedAtMicros ?:0)

        val timeOfSignal = stoppedAtEpochMicros ?:0
        val installer = integrityHelper.getInstallerPackageName()

        // A signal needs the Play Store installer and all three times set and positive, with the
        // stop after the resume; otherwise nothing is dispatched.
        val isStoreRatingSignal = installer.trim() == "com.android.vending" &&
                (resumedAtMicros ?: 0) > 0 &&
                (stoppedAtMicros ?: 0) > 0 &&
                (stoppedAtEpochMicros ?: 0) > 0 &&
                (stoppedAtMicros ?: 0) > (resumedAtMicros ?:0)

        if (isStoreRatingSignal) {
            // On R and later, a non-positive keyboard duration becomes null rather than 0; below R
            // it is 0.
            val keyboardDurationMicros = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                (keyboardTracker.keyboardDuration).takeIf { it > 0 } else 0L
            val reason = RatingDialogData(
                timeOfSignal,
                timedelta,
                keyboardDurationMicros
            )
            SessionManagerHolder.dispatch(
                RatingSignalEvent(reason),
                blockingDispatch = true
            )
        }
    }

    private fun endDetection(stopTimeNanos: Long, stopTimeEpochNanos: Long) {
        try {
            // Despite the parameter names, both values are already microseconds, matching the
            // fields they fill.
            stoppedAtMicros = stopTimeNanos // Record stop time
            stoppedAtEpochMicros = stopTimeEpochNanos // Record timestamp
            reportRatingSignal()
            // Clearing after the report means a later stop with no new resume finds no resume time
            // and fails the check.
            resetState()
        } catch (t: Throwable) {
            InstabugUtils.logErrorWithException("IBG-Core", "Error while ending RatingDialogDetection ", t)
        }
    }
}
