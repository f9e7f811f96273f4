/*
 * Sets the activity result to RESULT_OK with SHOW_MULTIPLATFORM_CELEBRATION set to true. It does
 * not finish the activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.app.Activity
import android.content.Intent

class CreatePageObserveLambda30(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            this.putExtra("SHOW_MULTIPLATFORM_CELEBRATION", true)
        })
    }
}
