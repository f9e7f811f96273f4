/*
 * Shows the rate dialog under the tag "schedule-post" only when the result is true; a false result
 * does nothing.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.dialogs.RateDialog

class RateDialogShower(
    private val activity: CreatePageActivity
): (Boolean) -> Unit
{
    override fun invoke(result: Boolean) {
        if (result) RateDialog.show(activity.supportFragmentManager, "schedule-post")
    }
}
