package com.symero.planyourgramScheduler.screens.shareCatcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends a slide of the share sheet: after sliding up it is visible, after sliding down hidden.
 */
class ShareCatcherAnimatorListener(
    private val activity: ShareCatcherActivity,
    private val slideUp: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.sheetVisible = slideUp
    }
}
