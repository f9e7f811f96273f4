/*
 * Draws an int from a range that a function supplies afresh on each pick, using its own reseedable
 * ParkMillerRandom.
 */
package random;

import kotlin.jvm.functions.Function0;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class RandomIntPicker implements RandomSource {
    public final Function0<IntRange> range;
    public final ParkMillerRandom random;

    public RandomIntPicker(Function0<IntRange> range) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.range = range;
        this.random = new ParkMillerRandom();
    }

    @Override
    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }

    public int pick() {
        // The range is fetched on every call, so it may change between picks.
        IntRange currentRange = this.range.invoke();
        return random.nextInt(currentRange);
    }
}
