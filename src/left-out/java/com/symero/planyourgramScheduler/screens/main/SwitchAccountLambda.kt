package com.symero.planyourgramScheduler.screens.main

import cr.Function1
import kotlin.jvm.internal.Lambda

/**
 * Switches the view model to the picked brand first, then collapses the workspace panel.
 */
private class SwitchAccountLambda(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(brandIndex: Int) {
        activity.viewModel.switchAccount(brandIndex)
        // Collapse the workspace panel once a brand has been picked
        activity.binding.workspacePanel.setExpanded(false)
    }
}
