/*
 * Stand-in for the Sprig (UserLeap) survey SDK's entry (com.userleap, not served; its survey server is outside).
 * Each event tracked is kept and answered READY when a survey is set up for it, else NO_SURVEY: no server hands
 * out surveys here, so none is set up but by a test's own call. presentSurvey shows the survey's bottom sheet,
 * opened at full height by the tree's sprig/dialog BottomSheetShowListener; logout forgets the events tracked
 * and who the user is.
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

    /** Who the surveys are for: the user's id, e-mail and attributes (such as the plan), kept until the logout. */
    @JvmField
    val visitorAttributes = mutableMapOf<String, String>()

    fun setUserIdentifier(userId: String) {
        visitorAttributes["user id"] = userId
    }

    fun setEmailAddress(email: String) {
        visitorAttributes["email"] = email
    }

    fun setVisitorAttribute(name: String, value: String) {
        visitorAttributes[name] = value
    }

    fun logout() {
        trackedEvents.clear()
        visitorAttributes.clear()
    }
}
