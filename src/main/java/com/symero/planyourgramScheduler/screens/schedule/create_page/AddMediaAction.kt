/*
 * Hands AddMediaLimitAction to the activity's runWithPermission instead of running it directly.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class AddMediaAction(private val activity: CreatePageActivity) :
    () -> Unit {
    override fun invoke() {
        activity.runWithPermission(AddMediaLimitAction(activity))
    }
}
