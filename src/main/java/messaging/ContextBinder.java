package messaging;

import android.content.Context;

import java.lang.ref.WeakReference;

/** A context held weakly, so its holder does not keep an activity alive. */
public final class ContextBinder {
    public final WeakReference<Context> context;

    public ContextBinder(Context context) {
        this.context = new WeakReference<>(context);
    }
}
