package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MainThread;
import ly.img.android.pesdk.utils.MainThreadRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a finished state callback to the main thread; kind selects whether the payload is an
 * EditorSaveState or a bare StateCallbackHolder.
 */
public final class StateCallbackRunnable extends MainThreadRunnable {
    public final int kind;
    public final Object payload;
    public final StateHandler stateHandler;
    public final Uri uri;
    public final Uri secondUri;

    public StateCallbackRunnable(Object obj, StateHandler stateHandler, Uri uri, Uri uri2, int i) {
        this.kind = i;
        this.payload = obj;
        this.stateHandler = stateHandler;
        this.uri = uri;
        this.secondUri = uri2;
    }

    @Override // ly.img.android.pesdk.utils.MainThreadRunnable
    public final void run() {
        int i = this.kind;
        Uri uri = this.secondUri;
        Uri uri2 = this.uri;
        StateHandler stateHandler = this.stateHandler;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // The export callback is cleared even when absent, so it fires at most once per
                // save.
                EditorSaveState editorSaveState = (EditorSaveState) obj;
                StateCallbackHolder stateCallbackHolder = editorSaveState.exportCallback;
                if (stateCallbackHolder != null) {
                    Intrinsics.checkNotNullExpressionValue(stateHandler, "finalStateHandler");
                    stateCallbackHolder.callback.invoke(stateHandler, uri2, uri);
                }
                // Cleared after invoking so a later run of this runnable cannot repeat the
                // callback.
                editorSaveState.exportCallback = null;
                return;
            default:
                StateCallbackHolder stateCallbackHolder2 = (StateCallbackHolder) obj;
                Intrinsics.checkNotNullExpressionValue(stateHandler, "finalStateHandler");
                stateCallbackHolder2.callback.invoke(stateHandler, uri2, uri);
                // Releases the GL render only after the callback has run, so the callback still
                // sees the render in place.
                MainThread.releaseGlRender();
                return;
        }
    }
}
