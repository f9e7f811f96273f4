/*
 * Shows the media upload limit dialog for the given limit and for the current subscription type
 * from the view model's state, in the fragment's child fragment manager.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.utils.MediaUtils

class SubscriptionLimitObserver(private val fragment: EllaRioFragment) : (Int) -> Unit {
    override fun invoke(limit: Int) {
        MediaUtils.showMediaUploadLimitDialog(
            fragment.requireContext(),
            fragment.viewModel.state.subscriptionType, limit,
            fragment.childFragmentManager
        )
    }
}
