/*
 * Forwards each ValueAnimator frame to a target picked by the type code given at construction. It
 * casts target to the class that branch expects and pushes the animated value into it. A target of
 * the wrong class throws ClassCastException on the first frame.
 */
package ui.results

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetAnimationRunnable
import ly.img.android.camera.FocusRectView
import ly.img.android.pesdk.backend.layer.q_2
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.state.EditorShowState
import pj.ProgressUpdater

class AnimatorUpdateHandler(@JvmField val target: Any?, @JvmField val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                (target as BrandFormState).progress = animation.animatedValue as Float
                // Only the target's dirtyRect is invalidated after the new progress is stored.
                target.invalidate(target.dirtyRect)
            }

            1 -> {
                val drawable = target as LottieDrawable
                // With async updates enabled the drawable only invalidates itself; otherwise the
                // animator's absolute value goes straight to the composition layer, and nothing
                // happens while that layer is null.
                if (drawable.asyncUpdates == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.compositionLayer
                    if (layer != null) {
                        layer.setProgress(drawable.animator.animatedValueAbsolute)
                    }
                }
            }

            2 -> {
                (target as ProgressUpdater).updateProgress(animation.animatedValue as Int)
            }

            3 -> {
                (target as RecyclerView).post(TopSheetAnimationRunnable(1, target, animation))
            }

            4 -> {
                (target as FocusRectView).setFocusColor(animation.animatedValue as Int)
            }

            5 -> {
                (target as q_2).n = animation.animatedValue as? Float ?: 0f
                target.m()
            }

            else -> {
                (target as EditorShowState).i = animation.animatedValue as Transformation
                target.dispatchEvent("EditorShowState.TRANSFORMATION", false)
            }
        }
    }
}
