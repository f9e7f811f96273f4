/*
 * Records the Facebook sign-in tap as a Mixpanel event, adding nothing in its block.
 */
package com.symero.planyourgramScheduler.utils

import androidx.fragment.app.Fragment
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

/** The sign-in screen's analytics events. */
object AnalyticsEvent {
    /**
     * requireContext throws unless the fragment is attached.
     */
    fun trackLoginWithFacebook(fragment: Fragment) =
        MixpanelHelper.trackEvent(fragment.requireContext(), "Login With Facebook") {}
}
