/*
 * Reads the current value of each ValueAnimator update as a Double.
 */
package ly.img.android.pesdk.utils

import android.animation.ValueAnimator
import kotlin.jvm.functions.Function1

class NumberAnimatorOf1Inner6(private val onChange: (value: Double) -> Unit) :
  Function1<ValueAnimator, Unit> {
  /**
   * If the animated value is not a Double, the cast throws ClassCastException.
   */
  override fun invoke(it: ValueAnimator) {
    (it.animatedValue as Double).toDouble()
    // Always fails when run directly.
    throw NullPointerException()
  }
}
