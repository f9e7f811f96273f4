/*
 * Maps an animation's elapsed fraction to eased progress, choosing the curve by the integer type
 * fixed at construction: linear, a mirrored form of the shared base interpolator, a bounce, or
 * quadratic ease-in-out.
 */
package app.animation2;

import android.animation.TimeInterpolator;

import settings.EdgeToEdge;

public final class EasingInterpolator implements TimeInterpolator {

    /**
     * Values 10, 17 and 18 have their own curves; any other value falls back to quadratic
     * ease-in-out.
     */
    public final int type;

    public EasingInterpolator(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float fraction) {
        switch (type) {

            case 10: {
                return fraction;
            }

            case 17: { // base interpolator mirrored in time and value
                // Flipping both input and output swaps the base curve's start and end behaviour.
                return 1.0F - EdgeToEdge.interpolator.getInterpolation(1.0F - fraction);
            }

            case 18: { // bounce easing
                // Four parabolas share the 7.5625 coefficient; at fraction 1 the last gives 7.5625
                // × 0.04545456² + 0.984375 ≈ 1.0.
                if (fraction < 0.36363637F) {
                    return 7.5625F * fraction * fraction;
                }
                if (fraction < 0.72727275F) {
                    fraction -= 0.54545456F;
                    return 7.5625F * fraction * fraction + 0.75F;
                }
                if (fraction < 0.90909094F) {
                    fraction -= 0.8181818F;
                    return 7.5625F * fraction * fraction + 0.9375F;
                }
                fraction -= 0.95454544F;
                return 7.5625F * fraction * fraction + 0.984375F;
            }

            default: { // quadratic ease-in-out
                // Example: fraction 0.75 doubles to 1.5, skips this branch, becomes 0.5, and
                // returns -0.5 × (-1.5 × 0.5 - 1) = 0.875.
                float doubled = fraction * 2.0F;
                if (doubled < 1.0F) {
                    return 0.5F * doubled * doubled;
                }
                doubled -= 1.0F;
                return -0.5F * ((doubled - 2.0F) * doubled - 1.0F);
            }
        }
    }
}
