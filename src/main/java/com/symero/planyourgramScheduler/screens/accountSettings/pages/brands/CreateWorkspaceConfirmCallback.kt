/*
 * Accent-button handler for the create-workspace dialog, asking the fragment's workspace view
 * model to create a workspace.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

internal class CreateWorkspaceConfirmCallback(
    private val fragment: SettingsBrandsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.workspaceViewModel.createWorkspace()
    }
}
