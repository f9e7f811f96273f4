/*
 * Picks a random element from a list that a function supplies afresh on each pick, using its own
 * reseedable ParkMillerRandom.
 */
package random;

import kotlin.jvm.functions.Function0;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RandomListPicker implements RandomSource {
    public final Function0<List<Object>> list;
    public final ParkMillerRandom random;

    public RandomListPicker(Function0<List<Object>> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.random = new ParkMillerRandom();
    }

    @Override
    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }

    public Object pick() {
        // An empty list leads to nextInt(0), which throws an ArithmeticException.
        List<Object> list = this.list.invoke();
        return random.randomElement(list);
    }
}
