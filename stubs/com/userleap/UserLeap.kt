/*
 * Stand-in for the Sprig (UserLeap) survey SDK's entry (com.userleap, not served; its survey server is outside).
 * Each event tracked is kept and answered READY when a survey is set up for it, else NO_SURVEY: no server hands
 * out surveys here, so none is set up but by a test's own call. presentSurvey shows the survey's bottom sheet,
 * opened at full height by the tree's sprig/dialog BottomSheetShowListener; logout forgets the events tracked.
 */
package com.userleap

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import sprig.dialog.BottomSheetShowListener

object UserLeap {
    @JvmField
    val surveyEvents = mutableSetOf<String>()

    @JvmField
    val trackedEvents = mutableListOf<String>()

    fun track(eventName: String, listener: (SurveyState) -> Unit) {
        trackedEvents.add(eventName)
        listener(if (eventName in surveyEvents) SurveyState.READY else SurveyState.NO_SURVEY)
    }

    fun presentSurvey(activity: FragmentActivity) {
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(FrameLayout(activity))
        sheet.setOnShowListener(BottomSheetShowListener(sheet))
        sheet.show()
    }

    fun logout() {
        trackedEvents.clear()
    }
}
