package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator.SLIDE_DISTANCE
import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator.createSlideAnimator
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda15(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        with(activity) {
            // Slides the media library's options panel in when true and out when false.
            with(binding.ellaRioOptions) {

                // Restart the slide when showing, or when the panel is not at SLIDE_DISTANCE yet.
                if (element || root.translationY != SLIDE_DISTANCE) {
                    // The old animator is cancelled before replacement so only one slide moves
                    // containerOptions.
                    animator?.cancel()
                    animator = createSlideAnimator(root, element)
                    animator?.start()
                }
            }
        }
    }
}
