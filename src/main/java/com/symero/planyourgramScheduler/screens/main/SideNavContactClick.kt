/*
 * Handles the contact click by passing SideNavContactAction to MainActivity.runIfOnline.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

internal class SideNavContactClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        MainActivity.runIfOnline(activity, SideNavContactAction(activity))
    }
}
