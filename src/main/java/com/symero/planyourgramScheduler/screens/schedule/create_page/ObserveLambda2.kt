/*
 * Shows a two-button warning sheet built from the auto-post limit title and details strings when
 * the observed event fires. The red button hands control to SaveWithIgnoreWarning and the gray
 * button to OpenCalendarAction, both bound to the same activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import kotlin.jvm.internal.Lambda

internal class ObserveLambda2(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        RegularWarningBottomTwoOptionsDialog.newInstance(
            activity.getString(R.string.warning_auto_post_limit_title),
            activity.getString(R.string.warning_auto_post_limit_details),
            R.string.save_anyway,
            R.string.reschedule
        ).apply {
            onRedButtonCallback = SaveWithIgnoreWarning(this@ObserveLambda2.activity)

            onGrayButtonCallback = OpenCalendarAction(this@ObserveLambda2.activity)

        }.show(activity.supportFragmentManager, "")
    }
}
