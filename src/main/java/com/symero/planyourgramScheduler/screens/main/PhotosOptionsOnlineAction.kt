package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment

/**
 * The selection panel's "to media": the home screen opens the media collections to move the selected
 * containers into; the safe call skips it when no home fragment is found.
 */
internal class PhotosOptionsOnlineAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        (MainActivity.findHomeFragment(activity) as HomeFragment?)?.onMoveToMediaOnHomeSelected()
    }
}
