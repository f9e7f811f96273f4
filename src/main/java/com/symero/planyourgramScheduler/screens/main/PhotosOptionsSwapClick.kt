/*
 * Handles the swap click by passing PhotosOptionsSwapAction to MainActivity.runIfOnline instead of
 * running it directly.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

internal class PhotosOptionsSwapClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        MainActivity.runIfOnline(activity, PhotosOptionsSwapAction(activity))
    }
}
