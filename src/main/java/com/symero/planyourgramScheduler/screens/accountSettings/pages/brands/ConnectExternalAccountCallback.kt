/*
 * Opens the connection dialog for the received URL in the brands settings fragment's child
 * fragment manager.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import app.jalmeria.ConnectionDialogs

internal class ConnectExternalAccountCallback(
    private val fragment: SettingsBrandsFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        ConnectionDialogs.show(fragment.childFragmentManager, url)
    }
}
