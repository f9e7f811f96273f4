/*
 * Integer generator in which each nextInt call advances the stored seed by one step and reduces
 * the new value modulo the bound. The range and list helpers both build on that single step.
 */
package random;

import kotlin.ranges.IntRange;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Park-Miller random number generator
 */
public final class ParkMillerRandom implements RandomSource {

    public long seed;

    public ParkMillerRandom() {
        this(System.nanoTime());
    }

    public ParkMillerRandom(long seed) {
        this.seed = seed;
    }

    @Override
    public void setSeed(long seed) {
        this.seed = seed;
    }

    public int nextInt(int bound) {
        // Only the low 32 bits of the long seed take part in the step.
        int current = (int) seed;
        int high = current / 127773;
        // Because 127773 * 16807 + 2836 = 2147483647, this split computes 16807 * current modulo
        // 2^31 - 1 without overflowing an int.
        int next = current % 127773 * 16807 - high * 2836;
        if (next <= 0) next += Integer.MAX_VALUE;
        if (next == -1) next = Integer.MAX_VALUE - 1;
        seed = next;
        return next % bound;
    }

    public int nextInt(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        int last = range.getLast();
        int first = range.getFirst();
        // Both ends of the range are inclusive, so 1..6 becomes nextInt(6) + 1.
        return nextInt(last - first + 1) + first;
    }

    public Object randomElement(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "from");
        return list.get(nextInt(list.size()));
    }

}
