/*
 * Turns activity and memory callbacks into session events. The flag sessionPending starts true, so
 * the first resumed activity dispatches a session start. Ending the session through a final stop
 * or destroy, or through the UI-hidden trim level, sets the flag back, so the next resume starts a
 * new session. The same callbacks feed the rating-dialog detector: creation starts detection,
 * every resume records a resume time and destruction records the stop time.
 */
package com.instabug.library.sessionV3.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import appstate.isInBackground
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.model.v3Session.SessionStartEvent
import com.instabug.library.model.v3Session.SessionStateEvent
import com.instabug.library.sessionV3.di.SessionV3Module

internal object ActivityLifecycleTracker: Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * True until a start is dispatched, and set again each time an end event is sent, so a start
     * is dispatched only once per session.
     */
    private var sessionPending = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        SessionV3Module.ratingDialogDetectorV2.value.startDetectionForActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if ( sessionPending ) {
            SessionManagerHolder.dispatch(
                SessionStartEvent(),
                blockingDispatch = false
            )
            sessionPending = false
        }
        // Called on every resume, not only the first; the detector ignores activities other than
        // its dialog.
        SessionV3Module.ratingDialogDetectorV2.value.recordResume(
            activity::class.simpleName
        )
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        handleActivityStopped()
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The detector's stop time comes from destruction rather than from onActivityStopped, so
        // the measured span runs until the dialog activity is torn down.
        SessionV3Module.ratingDialogDetectorV2.value.recordStop(activity::class.simpleName)
        handleActivityStopped()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    @Suppress("DEPRECATION")
    override fun onTrimMemory(level: Int) {
        // Only the UI-hidden trim level ends the session and re-arms the start on next resume;
        // other levels leave the session running.
        if (level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) return
        SessionManagerHolder
            .dispatch(
                SessionStateEvent(false),
                blockingDispatch = false
            )
        sessionPending = true
    }

    override fun onLowMemory() {
    }

    // Ends the session once no activity is left and the app is in the background
    private fun handleActivityStopped() {
        // Both checks must hold: a zero remaining count is not enough while the process does not
        // report being in the background.
        if ( ServiceLocator.getActivityTracker().remainingCount == 0 &&
            InstabugContext.getContext()?.isInBackground() == true
        ) {
            SessionManagerHolder
                .dispatch(
                    SessionStateEvent(false),
                    blockingDispatch = false
                )
            sessionPending = true
        }
    }
}
