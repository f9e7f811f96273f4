/*
 * Opens the trial plan details dialog on the activity's fragment manager when the observed flag is
 * true, and false is ignored.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.dialogs.trial.TrialPlanDetailsDialog
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda25(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(element: Boolean) {
        if (element) TrialPlanDetailsDialog.show(activity.supportFragmentManager)
    }
}
