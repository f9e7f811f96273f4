/*
 * Stand-in for the photo editor SDK's GL setup delegate of a render step (part of its renderer, not served, in no
 * file; R8's operations.s_2): a GL object the step uses, made at its first read on the render thread and made anew
 * after the step's GL context went (its release).
 */
package ly.img.android.pesdk.backend.operator.operations;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class GlThreadSetup<T> {
    private final RoxGlOperation operation;
    private final Function0<? extends T> initializer;
    private T value;
    private int madeFor = -1;

    public GlThreadSetup(RoxGlOperation operation, Function0<? extends T> initializer) {
        this.operation = operation;
        this.initializer = initializer;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        if (value == null || madeFor != operation.getReleaseCount()) {
            value = initializer.invoke();
            madeFor = operation.getReleaseCount();
        }
        return value;
    }
}
