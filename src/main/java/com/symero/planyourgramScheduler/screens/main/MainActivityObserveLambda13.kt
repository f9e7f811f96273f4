/*
 * Reacts to a boolean from MainActivity: it hides the floating action menu while the flag is true
 * or while the current fragment is not a HomeFragment. It also slides the photo options container
 * toward the state the flag selects, using one animator field that each call replaces.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment
import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator.SLIDE_DISTANCE
import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator.createSlideAnimator
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda13(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        with(activity) {
            // Example: false with HomeFragment current gives VISIBLE, while true, or any other
            // fragment, gives GONE.
            val fabVisibility =
                if (element || currentFragment !is HomeFragment) View.GONE else View.VISIBLE

            with(binding.floatingActionMenu) {
                visibility = fabVisibility
            }
            with(binding.photosOptions) {
                // Restart the slide when showing, or when the panel is not at SLIDE_DISTANCE yet.
                if (element || containerPhotosOptions.translationY != SLIDE_DISTANCE) {
                    // Cancelling first keeps an older slide from moving the container at the same
                    // time as the new one, and the new animator is stored so the next call can
                    // cancel it.
                    animator?.cancel()
                    animator =
                        createSlideAnimator(containerPhotosOptions, element)
                    animator?.start()
                }
            }
        }
    }
}
