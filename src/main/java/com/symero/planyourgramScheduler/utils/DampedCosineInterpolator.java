/*
 * Animation curve 1 − e^(−t/damping)·cos(frequency·t), which starts at 0, overshoots and
 * oscillates while settling toward 1.
 */
package com.symero.planyourgramScheduler.utils;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {

    public double damping = 1.0;
    public double frequency = 10.0;

    /**
     * Overrides the field defaults; with 0.3 and 6.0, t = 1 gives about 0.966.
     */
    public DampedCosineInterpolator() {
        damping = 0.3;
        frequency = 6.0;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) (Math.pow(Math.E, (-input) / damping) * -1.0 * Math.cos(frequency * input) + 1);
    }
}
