/*
 * Asks through a two-option warning sheet, built from the back-click strings, whether to keep or
 * drop the changes when the observed back event fires. The gray button saves with SaveOption.NONE,
 * and the red button finishes the activity without saving.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import kotlin.jvm.internal.Lambda

internal class ObserveLambda24(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        RegularWarningBottomTwoOptionsDialog.newInstance(
            activity.getString(R.string.schedule_back_click_dialog_title),
            activity.getString(R.string.schedule_back_click_dialog_description),
            R.string.schedule_back_click_dialog_discard_changes,
            R.string.schedule_back_click_dialog_save
        ).apply {
            // These inline callbacks have the same bodies as ObserveLambda24_1 and
            // ObserveLambda24_2.
            onGrayButtonCallback = {
                this@ObserveLambda24.activity.saveWithOption(SaveOption.NONE)
            }
            onRedButtonCallback = {
                this@ObserveLambda24.activity.finish()
            }
        }.show(activity.supportFragmentManager, "")
    }
}
