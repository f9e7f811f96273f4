/*
 * Handles the online option click by passing a new PhotosOptionsOnlineAction to
 * MainActivity.runIfOnline.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

internal class PhotosOptionsOnlineClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        MainActivity.runIfOnline(activity, PhotosOptionsOnlineAction(activity))
    }
}
