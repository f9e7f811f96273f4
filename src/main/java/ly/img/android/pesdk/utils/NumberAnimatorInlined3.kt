/*
 * Turns each ValueAnimator update into a call of FlowUtils.convertAnimatedWholeValue on the
 * animator's current value.
 */
package ly.img.android.pesdk.utils

import android.animation.ValueAnimator
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlin.jvm.functions.Function1

class NumberAnimatorInlined3(private val onChange: (value: Double) -> Unit) :
  Function1<ValueAnimator, Unit> {
  override fun invoke(it: ValueAnimator) {
    // The cast needs a Double animated value; any other type throws ClassCastException.
    FlowUtils.convertAnimatedWholeValue(it.animatedValue as Double)
    // Always fails when run directly.
    throw NullPointerException()
  }
}
