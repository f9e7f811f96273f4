package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment

class UnpinDraftsAction(
    private val mainActivity: MainActivity
) : () -> Unit {
    /**
     * Unlike pinning, this runs without an online check.
     */
    override fun invoke() {
        (MainActivity.findHomeFragment(mainActivity) as HomeFragment?)
            ?.gridFragment
            ?.unpinDrafts()
    }
}
