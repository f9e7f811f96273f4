/*
 * Finishes the create page activity when invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class CreatePageObserveLambda40Callback(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
