/*
 * Shows an error message string as toast text through the activity's helper.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class ErrorMessageShower(
    private val activity: CreatePageActivity
): (String) -> Unit
{
    override fun invoke(msg: String)
    {
        activity.showToastText(msg)
    }
}
