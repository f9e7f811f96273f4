/*
 * Refreshes the home fragment within runIfOnline, and nothing happens if none is found.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

fun refreshHomeOnline(mainActivity: MainActivity, view: View) {
    mainActivity.runIfOnline {
        mainActivity.findHomeFragment()?.refreshHome()
    }
}
