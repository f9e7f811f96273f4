/*
 * Slides the strategies options panel's root in or out with createSlideAnimator, following the
 * observed flag. A false value whose panel already sits at SLIDE_DISTANCE starts no slide.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator.SLIDE_DISTANCE
import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator.createSlideAnimator
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda14(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        with(activity) {
            with(binding.strategiesOptions) {

                // Restart the slide when showing, or when the panel is not at SLIDE_DISTANCE yet.
                if (element || root.translationY != SLIDE_DISTANCE) {
                    animator?.cancel()
                    // The new animator is kept so a later call can cancel it.
                    animator = createSlideAnimator(root, element)
                    animator?.start()
                }
            }
        }
    }
}
