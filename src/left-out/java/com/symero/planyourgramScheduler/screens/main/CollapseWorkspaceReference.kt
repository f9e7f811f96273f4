/*
 * Adapts the view model's onCollapseWorkspace into an (Int) -> Unit function value.
 */
package com.symero.planyourgramScheduler.screens.main

internal class CollapseWorkspaceReference(private val receiver: MainWorkspaceViewModel) : (Int) -> Unit {
    override fun invoke(direction: Int) = receiver.onCollapseWorkspace(direction)
}
