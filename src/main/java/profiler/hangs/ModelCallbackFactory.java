/*
 * A Transformer that casts its input to ProfilerSessionModel and wraps it in a
 * ModelUpdateCallback, so battery events update that model. A null input fails the not-null check.
 */
package profiler.hangs;

import app.util.Transformer;

import profiling.ProfilerSessionModel;
import kotlin.jvm.internal.Intrinsics;

public final class ModelCallbackFactory implements Transformer {

    @Override
    public final Object transform(Object type) {
        ProfilerSessionModel model = (ProfilerSessionModel) type;
        Intrinsics.checkNotNullParameter(model, "type");
        return new ModelUpdateCallback(model);
    }
}
