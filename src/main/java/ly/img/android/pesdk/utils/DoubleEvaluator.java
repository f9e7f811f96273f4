/*
 * Interpolates numeric animation values linearly and returns them as Double.
 */
package ly.img.android.pesdk.utils;

import android.animation.TypeEvaluator;

public final class DoubleEvaluator implements TypeEvaluator {
    /**
     * A null end falls back to the other end, and two nulls give 0.0; otherwise the result is
     * start plus fraction times the span, so 10 to 20 at fraction 0.25 yields 12.5.
     */
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Number number1 = (Number) startValue;
        Number number2 = (Number) endValue;
        if (number1 == null) {
            return Double.valueOf(number2 != null ? number2.doubleValue() : 0.0);
        }
        if (number2 == null) {
            return Double.valueOf(number1.doubleValue());
        }
        return Double.valueOf(number1.doubleValue() + (((double) fraction) * (number2.doubleValue() - number1.doubleValue())));
    }
}
