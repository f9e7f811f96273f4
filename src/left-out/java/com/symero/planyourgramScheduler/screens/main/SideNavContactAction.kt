package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal class SideNavContactAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The Contact Us click is recorded before the dialog opens.
        MixpanelHelper.setPushToken(activity, "Clicked Contact Us")
        // Opens the Instabug dialog
        androidx.camera.core.impl.utils.r_2.r(com.instabug.fatalhangs.configuration.a(3), "Instabug.show")
    }
}
