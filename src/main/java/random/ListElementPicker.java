/*
 * Picks a random element from an array that a function supplies afresh on each pick, using its own
 * ParkMillerRandom, which is seeded from nanoTime unless setSeed is called.
 */
package random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListElementPicker implements RandomSource {
    public final Function0<Object[]> list;
    public final ParkMillerRandom random;

    public ListElementPicker(Function0<Object[]> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.random = new ParkMillerRandom();
    }

    @Override
    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public Object pick() {
        Object[] list = this.list.invoke();
        Intrinsics.checkNotNullParameter(list, "from");
        // An empty array leads to nextInt(0), which throws an ArithmeticException from the modulo
        // by zero.
        return list[random.nextInt(list.length)];
    }
}
