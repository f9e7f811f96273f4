package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.backend.model.ModelTag;
import ly.img.android.pesdk.backend.model.StateCallback;

/**
 * Used as a default so initCall is never null.
 */
public final class NoOpEventCall implements StateCallback {
    @Override
    public final void invoke(ModelTag modeltag, Object obj, boolean flag) {
        // used when no class in the hierarchy provides an init call
    }
}
