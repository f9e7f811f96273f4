package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.i_2;

/**
 * Used as a default so initCall is never null.
 */
public final class NoOpEventCall implements f_2 {
    @Override
    public final void a(i_2 modeltag, Object obj, boolean flag) {
        // used when no class in the hierarchy provides an init call
    }
}
