/*
 * Reports a failed save through a two-option sheet titled with the oops warning and the save-error
 * description. Its gray button saves again with SaveOption.NONE and its red button finishes the
 * activity. The flow matches ObserveLambda24 and differs only in the strings shown.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import kotlin.jvm.internal.Lambda

internal class ObserveLambda25(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        RegularWarningBottomTwoOptionsDialog.newInstance(
            activity.getString(R.string.oops_warn),
            activity.getString(R.string.schedule_save_error_dialog_description),
            R.string.schedule_save_error_dialog_discard_changes,
            R.string.schedule_save_error_dialog_try_again
        ).apply {
            onGrayButtonCallback = {
                this@ObserveLambda25.activity.saveWithOption(SaveOption.NONE)
            }
            onRedButtonCallback = {
                this@ObserveLambda25.activity.finish()
            }
        }.show(activity.supportFragmentManager, "")
    }
}
