/*
 * Stand-in for the photo editor SDK's lazily computed point of a TransformedVector (not served, in no file): its
 * array, whether it waits to be computed again, what computes it into the array and what a set value announces.
 */
package values;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatArrayValue {
    public final Object owner;
    public final Function1<float[], float[]> calculator;
    public final Function0<Unit> callback;
    public Object value;
    /** A new point waits to be computed, as one just reset does. */
    public boolean dirty = true;

    public FloatArrayValue(Object owner, float[] value, Function1<float[], float[]> calculator,
                           Function0<Unit> callback) {
        this.owner = owner;
        this.value = value;
        this.calculator = calculator;
        this.callback = callback;
    }
}
