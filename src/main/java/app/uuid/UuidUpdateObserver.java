/*
 * Observer for a UUID database update. It ignores completion and passes errors, with a fixed
 * message and the IBG-Core tag, to u0_2.p.
 */
package app.uuid;

import io.talbelia.observers.b_2;

import ly.img.android.pesdk.ui.panels.u0_2;
import kotlin.jvm.internal.Intrinsics;

public final class UuidUpdateObserver extends b_2 {

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        u0_2.p(e, new StringBuilder("Error while updating UUID in db"), "IBG-Core");
    }
}
