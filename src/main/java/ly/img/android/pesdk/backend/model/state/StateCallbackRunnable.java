/*
 * Runs a stored callback on the main thread with a StateHandler and two URIs, the kind choosing
 * how the payload is read. Kind 0 treats the payload as an EditorSaveState and fires its pending
 * export callback, while every other kind treats it as a StateCallbackHolder and releases the GL
 * render afterwards.
 */
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MainThread;
import ly.img.android.pesdk.utils.MainThreadRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class StateCallbackRunnable extends MainThreadRunnable {
    public final int kind;
    public final Object payload;
    public final StateHandler stateHandler;
    public final Uri uri;
    public final Uri secondUri;

    /**
     * The payload's runtime class has to match kind, since run casts it without checking and a
     * mismatch throws ClassCastException.
     */
    public StateCallbackRunnable(Object payload, StateHandler stateHandler, Uri uri, Uri secondUri, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.stateHandler = stateHandler;
        this.uri = uri;
        this.secondUri = secondUri;
    }

    @Override // ly.img.android.pesdk.utils.MainThreadRunnable
    public final void run() {
        int kind = this.kind;
        Uri secondUri = this.secondUri;
        Uri uri = this.uri;
        StateHandler stateHandler = this.stateHandler;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                EditorSaveState editorSaveState = (EditorSaveState) payload;
                StateCallbackHolder stateCallbackHolder = editorSaveState.exportCallback;
                if (stateCallbackHolder != null) {
                    Intrinsics.checkNotNullExpressionValue(stateHandler, "finalStateHandler");
                    stateCallbackHolder.callback.invoke(stateHandler, uri, secondUri);
                }
                // Cleared even when no callback was set, so a given export callback fires at most
                // once through this path.
                editorSaveState.exportCallback = null;
                return;
            default:
                StateCallbackHolder callbackHolder = (StateCallbackHolder) payload;
                Intrinsics.checkNotNullExpressionValue(stateHandler, "finalStateHandler");
                callbackHolder.callback.invoke(stateHandler, uri, secondUri);
                MainThread.releaseGlRender();
                return;
        }
    }
}
