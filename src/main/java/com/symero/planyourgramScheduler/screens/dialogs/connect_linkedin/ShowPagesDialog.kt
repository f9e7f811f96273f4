package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import androidx.fragment.app.FragmentManager
import app.jalmeria.ConnectionDialogs

/** The connected page's celebration, on this fragment manager. */
fun FragmentManager.showPagesDialog(platform: String) = ConnectionDialogs.showAccountConnected(this, platform)
