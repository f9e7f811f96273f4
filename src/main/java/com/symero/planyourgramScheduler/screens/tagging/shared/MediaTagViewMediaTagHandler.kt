/*
 * When invoked, passes the view's mediaTag to its touchListener, or does nothing if that listener
 * is null.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared

import android.view.View

internal class MediaTagViewMediaTagHandler(private val mediaTagView: MediaTagView) {
    suspend operator fun invoke(v: View) {
        with (mediaTagView) {
            touchListener?.invoke(mediaTag)
        }
    }
}
