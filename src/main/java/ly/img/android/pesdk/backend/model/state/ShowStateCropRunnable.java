/*
 * Re-applies an EditorShowState's current crop rectangle on the main thread, reading it into a
 * MultiRect taken from MultiRect.obtain and passing it back with the state's scale-down factor.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.utils.MainThreadRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ShowStateCropRunnable extends MainThreadRunnable {
    public final int kind;
    public final EditorShowState state;

    public ShowStateCropRunnable(EditorShowState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // ly.img.android.pesdk.utils.MainThreadRunnable
    public final void run() {
        int i = this.kind;
        EditorShowState editorShowState = this.state;
        // Any kind value runs the same steps, so kind only picks which of two identical branches
        // executes.
        switch (i) {
            case 0:
                MultiRect cropRect = editorShowState.getCropRect(MultiRect.obtain());
                Intrinsics.checkNotNullParameter(cropRect, "cropRect");
                editorShowState.applyCropRect(cropRect, editorShowState.getScaleDownFactor(), false);
                // The rect from obtain is handed back with recycle only after applyCropRect has
                // used it.
                cropRect.recycle();
                return;
            default:
                MultiRect cropRect2 = editorShowState.getCropRect(MultiRect.obtain());
                Intrinsics.checkNotNullParameter(cropRect2, "cropRect");
                editorShowState.applyCropRect(cropRect2, editorShowState.getScaleDownFactor(), false);
                cropRect2.recycle();
                return;
        }
    }
}
