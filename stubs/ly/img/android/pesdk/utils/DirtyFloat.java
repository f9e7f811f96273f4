/*
 * Stand-in for the photo editor SDK's lazily computed number of a TransformedVector (not served, in no file):
 * its value, whether it waits to be computed again, what computes it from the other side and what a set value
 * announces (its counterpart then waits to be computed again).
 */
package ly.img.android.pesdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DirtyFloat {
    public final Object owner;
    public final Function0<Float> calculator;
    public final Function0<Unit> callback;
    public float value;
    /** A new value waits to be computed, as one just reset does. */
    public boolean dirty = true;

    public DirtyFloat(Object owner, Function0<Float> calculator, Function0<Unit> callback) {
        this.owner = owner;
        this.calculator = calculator;
        this.callback = callback;
    }

    public float calculate() {
        return calculator.invoke();
    }
}
