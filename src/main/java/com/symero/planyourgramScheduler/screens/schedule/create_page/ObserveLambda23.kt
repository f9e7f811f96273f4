/*
 * Drives the donut progress view from an observed nullable fraction. The first non-null value
 * while the view is gone shows the view and starts an endless rotation. Later values only change
 * its progress. A null value, or an activity that is no longer active, stops the animation and
 * hides the view.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.utils.DampedCosineInterpolator
import com.symero.planyourgramScheduler.utils.isActive
import kotlin.jvm.internal.Lambda

internal class ObserveLambda23(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Float?, Unit> {
    override fun invoke(p: Float?) {
        val progress = activity.binding.progressDonut

        if (!activity.isActive()) {
            progress.clearAnimation()
            progress.hide()
            return
        }

        // Example: 0.2 arriving while the view is gone starts the spin and sets 0.2; a following
        // 0.6 takes the branch below and only updates progress; a null after that hides the view.
        if (progress.visibility == View.GONE && p != null) {
            progress.show()

            // Spins about the view's centre, one turn every 2000 ms, and repeats until
            // clearAnimation is called.
            progress.startAnimation(
                RotateAnimation(
                    0.0F, 360.0F,
                    Animation.RELATIVE_TO_SELF, 0.5.toFloat(),
                    Animation.RELATIVE_TO_SELF, 0.5.toFloat()
                ).apply {
                    interpolator = DampedCosineInterpolator()
                    repeatCount = Animation.INFINITE
                    duration = 2000
                }
            )

            progress.progress = p
            return
        }

        p?.let {
            progress.progress = p
            return
        }

        progress.clearAnimation()
        progress.hide()
    }
}
