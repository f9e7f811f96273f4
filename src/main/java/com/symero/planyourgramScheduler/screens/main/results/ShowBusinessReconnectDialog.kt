package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessIGReconnectType
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import extensions.intOrZero

fun ResultFragment.showBusinessReconnectDialog() {
    val context = requireContext()
    // Tracking happens before the dialog is built, so every attempt is recorded even if it is
    // dismissed.
    MixpanelHelper.trackSocialConnectStarted(context, "results")
    // Personal accounts and business accounts using Instagram login both reconnect through Instagram
    val type = if (userAccount?.isPersonal == true) {
        BusinessIGReconnectType.IG
    } else if (userAccount?.isAccountBusinessWithIGLogin == true) {
        BusinessIGReconnectType.IG
    } else {
        null
    }
    // Missing business or brand ids are passed as zero rather than null, and a null type leaves
    // the reconnect path to the dialog's default.
    BusinessAccountsDialog.newInstance(
        mainViewModel.uiState.businessId.intOrZero(),
        mainViewModel.uiState.brandId.intOrZero(),
        "results",
        type
    ).show(parentFragmentManager, "")
}
