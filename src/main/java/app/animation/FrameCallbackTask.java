/*
 * Applies one registration change to a ChoreographerDispatcher: type 0 adds a callback and any
 * other type removes it. The dispatcher's choreographer field works as the on/off switch for frame
 * delivery. Adding to an idle dispatcher starts the loop, and removing the last callback stops it.
 */
package app.animation;

import android.view.Choreographer;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class FrameCallbackTask implements Runnable {
    public final int type;
    public final Choreographer.FrameCallback getChoreographer;
    public final ChoreographerDispatcher getDispatcher;

    public FrameCallbackTask(ChoreographerDispatcher choreographerDispatcher, Choreographer.FrameCallback frameCallback, int i) {
        this.type = i;
        this.getDispatcher = choreographerDispatcher;
        this.getChoreographer = frameCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Register the callback and start listening for frames if not already doing so
                ChoreographerDispatcher choreographerDispatcher = this.getDispatcher;
                Intrinsics.checkNotNullParameter(choreographerDispatcher, "this$0");
                Choreographer.FrameCallback frameCallback = this.getChoreographer;
                Intrinsics.checkNotNullParameter(frameCallback, "$callback");
                // Adding a callback that is already present leaves the set unchanged.
                choreographerDispatcher.callbacks.add(frameCallback);
                if (choreographerDispatcher.choreographer == null) {
                    // Choreographer.getInstance returns the instance for the current thread and
                    // needs a Looper there, so the first add fixes which thread receives frames.
                    Choreographer instance = Choreographer.getInstance();
                    choreographerDispatcher.choreographer = instance;
                    if (instance == null) {
                        return;
                    }
                    instance.postFrameCallback(choreographerDispatcher);
                    return;
                }
                return;
            default:
                // Unregister the callback and stop listening once no callbacks remain
                ChoreographerDispatcher removalDispatcher = this.getDispatcher;
                Intrinsics.checkNotNullParameter(removalDispatcher, "this$0");
                Choreographer.FrameCallback removedCallback = this.getChoreographer;
                Intrinsics.checkNotNullParameter(removedCallback, "$callback");
                Set<Choreographer.FrameCallback> set = removalDispatcher.callbacks;
                set.remove(removedCallback);
                if (set.isEmpty()) {
                    Choreographer choreographer = removalDispatcher.choreographer;
                    if (choreographer != null) {
                        choreographer.removeFrameCallback(removalDispatcher);
                    }
                    // Clearing the field also stops a frame already in progress from re-posting,
                    // because ChoreographerDispatcher.doFrame re-posts only when it is non-null;
                    // the next add then fetches a fresh choreographer.
                    removalDispatcher.choreographer = null;
                    return;
                }
                return;
        }
    }
}
