/*
 * Shows the progress overlay while the emitted flag is true; false removes it from layout.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

class ObserveRootVisibilityLambda(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) = with(activity) {
        binding.progress.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
