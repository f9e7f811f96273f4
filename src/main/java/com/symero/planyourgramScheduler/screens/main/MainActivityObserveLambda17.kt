/*
 * Sets the pinned label in the navigation content and the notification dot in the navigation
 * drawer from the same flag, so both show or hide together.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.core.view.isVisible
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda17(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(element: Boolean) {
        with(activity) {
            with(binding) {
                navigationContent.tvPinned.isVisible = element
                navigationDrawer.imageViewNotificationDot.isVisible = element
            }
        }
    }
}
