/*
 * Forwards a YOUTUBE connect request for one brand, tagged "settings", to the fragment's host
 * context; nothing happens if the fragment is detached or the host is not an
 * AccountSelectionListener.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.AccountSelectionListener

internal class ConnectYouTubeAccountCallback(
    private val fragment: SettingsBrandsFragment,
    private val brandId: Int,
) : () -> Unit {

    override fun invoke() {
        val context = fragment.context
        (context as? AccountSelectionListener)?.onAccountSelected(brandId, "settings", "YOUTUBE")
    }

}
