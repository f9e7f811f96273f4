/*
 * Shows the connect-account dialog with the business id, the media limit (converted by
 * toIntOrZero) and "draft"; only its connect callback stamps the draft data and launches
 * accountLauncher.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.instabug.library.norlavo.monitoring.q_2
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog
import utils.toIntOrZero

internal fun CreatePageActivity.showConnectBusinessAccountDialog() {
    ConnectInstagramAccountDialog.factory.f(
        viewModel.uiState.value.businessId,
        viewModel.getMaxMediaCount().toIntOrZero(),
        "draft",
    ).also { dialog ->
        dialog.onConnectBusinessAccount = {
            draftData().also {
                it.maxMediaCount = viewModel.getMaxMediaCount()
                it.status = "draft"
            }
            accountLauncher.launch(
                q_2.c(
                    "IG_BUSINESS",
                ),
            )
        }
    }.show(supportFragmentManager, "")

    // DialogFragment.show is asynchronous, so this runs before the user acts in the dialog and
    // sets draft even if the dialog is dismissed.
    viewModel.setDraft()
}
