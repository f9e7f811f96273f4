package app.signing;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * ContextBase - A base class for classes that require a Context instance.
 */
public abstract class ContextBase {

    public final Context appContext;

    /**
     * Rejects a null context at construction, so subclasses can rely on appContext being set.
     */
    public ContextBase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }
}
