package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar

/** Shows the AI credits purchased snackbar on the activity's root view. */
internal class AIPostIdeasInfoModalPurchasedAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        // The snackbar anchors to the binding's root view, so the binding must already be inflated
        // when this runs.
        showSnackbar(R.string.success_ai_credits_purchased_toast_message, activity.binding.rootFrame)
    }
}
