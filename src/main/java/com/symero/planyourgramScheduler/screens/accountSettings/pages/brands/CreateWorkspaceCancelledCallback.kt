/*
 * Records the "Workspace Creation Cancelled" label through MixpanelHelper.setPushToken; serves as
 * the create-workspace dialog's gray-button handler and needs an attached fragment.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal class CreateWorkspaceCancelledCallback(
    private val fragment: SettingsBrandsFragment
) : () -> Unit {

    override fun invoke() {
        MixpanelHelper.setPushToken(fragment.requireContext(), "Workspace Creation Cancelled")
    }
}
