/*
 * When the dialog's context implements AccountSelectionListener, reports a selection of the
 * IG_BUSINESS account type for the brand, tagged workspace-dropdown; any other context makes it do
 * nothing.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.AccountSelectionListener

internal class ConnectInstagramAction(
    private val dialog: TopSheetDialog,
    private val brandId: Int
) : Function0<Unit> {
    override fun invoke() {
        (dialog.context as? AccountSelectionListener)?.onAccountSelected(
            brandId,
            "workspace-dropdown",
            "IG_BUSINESS"
        )
    }
}
