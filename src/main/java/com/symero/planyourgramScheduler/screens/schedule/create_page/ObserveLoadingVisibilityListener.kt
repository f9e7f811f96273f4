/*
 * Shows the reach binding's root view while loading is true and sets it to GONE otherwise.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

class ObserveLoadingVisibilityListener(private val activity: CreatePageActivity) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.reachBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
