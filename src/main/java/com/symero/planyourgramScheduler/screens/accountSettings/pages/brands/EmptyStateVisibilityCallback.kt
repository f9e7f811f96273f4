/*
 * Shows the fragment's included progress view when given true, and sets it to GONE when given
 * false.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.core.view.isVisible

internal class EmptyStateVisibilityCallback(
    private val fragment: SettingsBrandsFragment
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        fragment.binding.progressBinding.root.isVisible = isVisible
    }
}
