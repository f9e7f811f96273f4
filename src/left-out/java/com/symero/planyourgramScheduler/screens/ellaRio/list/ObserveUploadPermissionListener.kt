/*
 * Forwards an upload-limit signal to MediaUtils.showLimitationDialog, together with the
 * subscription type and the child fragment manager, passing maxReached through as given, null
 * included.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.utils.MediaUtils

class ObserveUploadPermissionListener(
    private val fragment: EllaRioFragment
) : (Int?) -> Unit {
    override fun invoke(maxReached: Int?) {
        MediaUtils.showLimitationDialog(
            fragment.requireContext(),
            maxReached, fragment.viewModel.subscriptionType.type,
            fragment.childFragmentManager
        )
    }
}
