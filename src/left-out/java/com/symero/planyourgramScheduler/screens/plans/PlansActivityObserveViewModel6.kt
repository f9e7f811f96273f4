/*
 * Callback that shows the plans screen's loading overlay while the flag is true and hides it
 * otherwise.
 */
package com.symero.planyourgramScheduler.screens.plans

import androidx.core.view.isVisible

internal class PlansActivityObserveViewModel6(
    private val activity: PlansActivity
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        activity.getBinding().loadingOverlay.root.isVisible = isLoading
    }
}
