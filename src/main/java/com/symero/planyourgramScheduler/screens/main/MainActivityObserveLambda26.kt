/*
 * On each Unit event, shows the first step of the end-of-free-trial dialog. It then marks the end
 * of trial as shown in the view model and passes a label to MixpanelHelper.setPushToken.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda26(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(element: Unit) {
        with(activity) {
            DialogEndFreeTrialFirstStep.show(supportFragmentManager)
            // The flag is set right after the dialog is shown, in the same call.
            mainViewModel.setEndOfTrialShown(true)
            MixpanelHelper.setPushToken(activity, "End of Trial - Modal Shown")
        }
    }
}
