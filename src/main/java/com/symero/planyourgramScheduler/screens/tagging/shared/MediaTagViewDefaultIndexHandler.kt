package com.symero.planyourgramScheduler.screens.tagging.shared

import android.view.View

/**
 * Handler whose invoke does nothing; it only holds the view it was built with.
 */
internal class MediaTagViewDefaultIndexHandler(private val mediaTagView: MediaTagView) {

    suspend operator fun invoke(v: View) {
        // Tapping the tag itself triggers no action.
    }
}
