/*
 * Outcome that holds either a result (kind 1) or a Throwable (kind 0); resolve returns the result
 * and throws the Throwable.
 */
package com.instabug.library.util.threading;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ValueOutcome extends Outcome {

    public final int kind;

    public final Object value;

    /**
     * Java picks the overload at compile time, so a Throwable passed through an Object-typed
     * variable lands in this constructor and is later returned, not thrown.
     */
    public ValueOutcome(@Nullable Object result) {
        this.kind = 1;
        this.value = result;
    }

    public ValueOutcome(@NonNull Throwable tr) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(tr,"e");
        this.value = tr;
    }

    @Nullable
    @Override
    public final Object resolve() throws Throwable {
        int outcomeKind = this.kind;
        Object storedValue = this.value;
        switch (outcomeKind) {
            case 0:
                throw ((Throwable) storedValue);
            default:
                return storedValue;
        }
    }
}
