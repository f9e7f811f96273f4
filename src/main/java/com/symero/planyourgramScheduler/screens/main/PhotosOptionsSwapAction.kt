/*
 * Swaps the selected containers in the home fragment's grid, and does nothing if the home fragment
 * or its grid is null.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment

internal class PhotosOptionsSwapAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        (MainActivity.findHomeFragment(activity) as HomeFragment?)?.gridFragment?.swapSelectedContainers()
    }
}
