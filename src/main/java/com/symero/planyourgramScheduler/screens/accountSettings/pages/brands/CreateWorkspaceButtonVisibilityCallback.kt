/*
 * Toggles the create-workspace button: passing true hides it (isGone = true), passing false shows
 * it.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.core.view.isGone

internal class CreateWorkspaceButtonVisibilityCallback(
    private val fragment: SettingsBrandsFragment
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        fragment.binding.btnCreateWorkspace.isGone = isVisible
    }
}
