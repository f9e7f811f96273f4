/*
 * Opens the delete dialog of the media collection's inner fragment, or skips it when either is
 * null.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

fun showMediaCollectionDeleteDialog(mainActivity: MainActivity, view: View) {
    mainActivity.findMediaCollectionFragment()
        ?.ellaRioFragment
        ?.showDeleteDialog()
}
