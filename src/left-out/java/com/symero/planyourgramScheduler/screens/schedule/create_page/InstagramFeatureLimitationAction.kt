package com.symero.planyourgramScheduler.screens.schedule.create_page

/** Routes Instagram feature access based on platform type: nude/ig_login proceeds directly, personal shows the business switch dialog. */
internal class InstagramFeatureLimitationAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        // Any IgPlatform value other than nude, ig_login or personal falls to the empty branch and
        // does nothing.
        when (activity.createPageViewModel.igPlatform) {
            IgPlatform.nude,
            IgPlatform.ig_login -> CreatePageActivity.proceedWithInstagramFeature(activity)
            IgPlatform.personal -> {
                SwitchToBusinessBottomDialog()
                    .apply {
                        // The continue callback is set before show, so it is already in place when
                        // the dialog appears.
                        onContinueCallback = InstagramFeatureLimitationBusinessContinueAction(activity)
                    }
                    .show(activity.supportFragmentManager, "")
            }
            else -> {}
        }
    }
}
