package com.symero.planyourgramScheduler.screens.schedule.create_page

/** Callback of SwitchToBusinessBottomDialog that proceeds with the Instagram feature. */
internal class InstagramFeatureLimitationBusinessContinueAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        // This runs only after the user continues from SwitchToBusinessBottomDialog.
        CreatePageActivity.proceedWithInstagramFeature(activity)
    }
}
