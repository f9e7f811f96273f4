/*
 * Fans a single Choreographer frame out to a set of registered frame callbacks, and re-posts
 * itself for each following frame while it holds a choreographer. FrameCallbackTask fills and
 * empties the set and sets or clears the choreographer field. doFrame reads that same field to
 * decide whether to re-post, so the two classes share that state.
 */
package app.animation;

import android.os.Handler;
import android.view.Choreographer;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import app.apm.sessions.BackgroundTask;
import app.apm.logging.ApmLogger;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChoreographerDispatcher implements Choreographer.FrameCallback {
    public final ApmLogger logger;
    public final Executor executor;
    public final Handler handler;
    public final Set callbacks;
    public Choreographer choreographer;

    public ChoreographerDispatcher(Handler handler, Executor executor, ApmLogger apmLogger) {
        this.handler = handler;
        this.executor = executor;
        this.logger = apmLogger;
        // Keys are held weakly, so a callback that nothing else references drops out of the set
        // without an explicit removal.
        Set<Choreographer.FrameCallback> newSetFromMap = Collections.newSetFromMap(new WeakHashMap());
        Intrinsics.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(WeakHashMap())");
        this.callbacks = newSetFromMap;
    }

    public final void dispatchFrame(long frameTimeNanos) {
        for (Choreographer.FrameCallback frameCallback : (Set<Choreographer.FrameCallback>) this.callbacks) {
            Object result;
            try {
                // Any Throwable, errors included, is caught here and wrapped as a Result failure,
                // whose exception is unwrapped again just below.
                frameCallback.doFrame(frameTimeNanos);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A failing callback is reported on the executor without stopping the others
            Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (throwable != null) {
                this.executor.execute(new BackgroundTask(7, this, throwable));
            }
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            dispatchFrame(frameTimeNanos);
        } catch (Throwable th) {
            // Only failures escaping dispatchFrame itself land here, and only their message is
            // logged.
            this.logger.logError(th.getMessage());
        } finally {
            // Keep listening for the next frame
            Choreographer choreographer = this.choreographer;
            // The re-post sits in finally so that a failed frame still schedules the next one; a
            // null field means listening was stopped, and the loop ends.
            if (choreographer != null) {
                choreographer.postFrameCallback(this);
            }
        }
    }
}
