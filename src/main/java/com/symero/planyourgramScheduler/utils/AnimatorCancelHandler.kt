/*
 * Cancels the wrapped animator when invoked and ignores the throwable argument.
 */
package com.symero.planyourgramScheduler.utils

import android.animation.Animator

internal class AnimatorCancelHandler(private val animator: Animator) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        animator.cancel()
    }
}
