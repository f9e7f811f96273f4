package com.symero.planyourgramScheduler.screens.main

import android.view.View

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment

/**
 * Pins only when online, and only if both fragments are found.
 */
fun pinDraftsOnline(mainActivity: MainActivity, view: View) {
    MainActivity.runIfOnline(mainActivity) {
        (MainActivity.findHomeFragment(mainActivity) as HomeFragment?)
            ?.gridFragment
            ?.pinDrafts()
    }
}
