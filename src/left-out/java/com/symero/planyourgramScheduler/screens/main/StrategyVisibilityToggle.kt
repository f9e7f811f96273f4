/*
 * Boolean callback that hides the included layout when video sharing is disabled.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

class StrategyVisibilityToggle(
    private val mainActivity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(videoSharingDisabled: Boolean) {
        // GONE also removes the layout's space, and any other value restores it.
        mainActivity.binding.includedLayout.root.visibility =
            if (videoSharingDisabled) View.GONE else View.VISIBLE
    }
}
