/*
 * Runnable whose kind selects one of three actions on a FragmentCaptureFeature's listener and the
 * shared ListenerRegistry set. Kind 0 handles the feature being disabled: it clears the listener,
 * unregisters it, and empties the span cache and store of the handler from configProvider. Kind 1
 * stops capture by clearing and unregistering the listener only, and any other kind registers the
 * listener when isFragmentSpansEnabled says capture is on. Each branch catches every throwable,
 * reports it through DBUtil.reportError and writes the same message to the APM log file instead of
 * throwing.
 */
package app.fragments;

import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.jalmeria.DBUtil;
import app.apm.logging.ApmLogger;
import spans.FragmentSpansHandler;
import apm.tracedb.TraceDbHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCaptureTask implements Runnable {
    public final int kind;
    public final FragmentCaptureFeature owner;

    public FragmentCaptureTask(FragmentCaptureFeature fragmentCaptureFeature, int kind) {
        this.kind = kind;
        this.owner = fragmentCaptureFeature;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FragmentCaptureFeature feature = this.owner;
                Intrinsics.checkNotNullParameter(feature, "this$0");
                Object result;
                try {
                    TraceDbHelper listener = feature.listener;
                    listener.clear2();
                    // Removing a listener that is not registered leaves the set unchanged, so
                    // repeating this step does no harm.
                    ListenerRegistry.listeners.remove(listener);
                    FragmentSpansHandler handler = (FragmentSpansHandler) feature.configProvider.invoke();
                    // A null handler skips only the span cleanup; the listener steps above still
                    // count as success.
                    if (handler != null) {
                        // Both clears run while holding the handler's monitor, so code
                        // synchronized on the same handler sees them as one step.
                        synchronized (handler) {
                            handler.spanCache.clear();
                            handler.spanStore.deleteAll();
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    // Only getMessage is included, which reads as null for exceptions without a
                    // message; the full throwable goes to reportError.
                    String message = "Error occurred while handling fragments capturing feature feature disabled: " + error.getMessage();
                    DBUtil.reportError(0, message, error);
                    // getClass throws NullPointerException if the logger is null, while
                    // writeToLogFile itself is called statically.
                    feature.logger.getClass();
                    ApmLogger.writeToLogFile(message);
                    return;
                }
                return;
            }
            case 1: {
                FragmentCaptureFeature feature = this.owner;
                Intrinsics.checkNotNullParameter(feature, "this$0");
                Object result;
                try {
                    TraceDbHelper listener = feature.listener;
                    // Same reset and unregister as kind 0, but any span data in the handler is
                    // left in place.
                    listener.clear2();
                    ListenerRegistry.listeners.remove(listener);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    String message = "Error occurred while stopping fragments capturing feature: " + error.getMessage();
                    DBUtil.reportError(0, message, error);
                    feature.logger.getClass();
                    ApmLogger.writeToLogFile(message);
                    return;
                }
                return;
            }
            default: {
                FragmentCaptureFeature feature = this.owner;
                Intrinsics.checkNotNullParameter(feature, "this$0");
                Object result;
                try {
                    // When spans are off nothing is added, and a listener registered by an earlier
                    // start stays in the set.
                    if (feature.isFragmentSpansEnabled()) {
                        Set set = ListenerRegistry.listeners;
                        TraceDbHelper listener = feature.listener;
                        Intrinsics.checkNotNullParameter(listener, "listener");
                        // The set wraps a HashSet, so adding the same listener twice keeps a
                        // single entry.
                        ListenerRegistry.listeners.add(listener);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    String message = "Error occurred while starting fragments capturing feature: " + error.getMessage();
                    DBUtil.reportError(0, message, error);
                    feature.logger.getClass();
                    ApmLogger.writeToLogFile(message);
                    return;
                }
                return;
            }
        }
    }
}
