/*
 * Reports an event to UserLeap. Once a survey for that event reaches READY, it logs the view to
 * Mixpanel with the triggering event and presents the survey over the given activity.
 */
package com.symero.planyourgramScheduler.statistics

import androidx.fragment.app.FragmentActivity
import com.userleap.SurveyState
import com.userleap.UserLeap
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

object UserLeapHelper {

    fun trackAction(activity: FragmentActivity, event: String) {
        val surveyListener : (SurveyState)->Unit = { surveyState ->
            when (surveyState) {
                SurveyState.READY -> {
                    MixpanelHelper.track(activity, "Viewed Sprig Modal") {
                        put("Trigger", event)
                    }
                    UserLeap.presentSurvey(activity)
                }
                else -> {}
            }
        }
        UserLeap.track(event, surveyListener)
    }
}
