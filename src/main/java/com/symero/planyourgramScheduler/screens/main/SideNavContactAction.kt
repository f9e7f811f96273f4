/*
 * Records the Contact Us click through MixpanelHelper, then opens the Instabug dialog.
 */
package com.symero.planyourgramScheduler.screens.main

import com.instabug.library.Instabug
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal class SideNavContactAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The click is recorded before the dialog opens, so it is tracked even though the dialog
        // takes over the screen.
        MixpanelHelper.setPushToken(activity, "Clicked Contact Us")
        // Opens the Instabug dialog
        Instabug.show()
    }
}
