/*
 * Runnable whose kind picks one of two jobs on a TipListAdapter: kind 0 forwards to
 * handleStateChange, and any other kind applies the adapter's MilaTia flag to a lifecycle
 * observer. In that second job the adapter is prepared first, the observer comes from
 * milaTiaProvider, and the adapter's composite observer collection is changed to match the flag.
 * Failures there are caught and logged, not thrown out of run.
 */
package app.norladex;

import com.instabug.apm.di.c_2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import handler.TipListAdapter;
import app.lifecycle.ActivityLifecycleObserver;
import app.lifecycle.CompositeActivityLifecycleObserver;
import app.apm.logging.ApmLogger;
import app.logging.ToastUtils;

public final class MilaTiaStateTask implements Runnable {
    public final int kind;
    public final TipListAdapter owner;

    public MilaTiaStateTask(TipListAdapter tipListAdapter, int kind) {
        this.kind = kind;
        this.owner = tipListAdapter;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so every other value, not just 1, runs the default branch.
        switch (this.kind) {
            case 0: {
                TipListAdapter adapter = this.owner;
                io.sentry.util.a.p(adapter, "this$0");
                adapter.handleStateChange();
                break;
            }
            default: {
                TipListAdapter adapter = this.owner;
                io.sentry.util.a.p(adapter, "this$0");
                ApmLogger logger = (ApmLogger) adapter.logger;
                Object result;
                try {
                    adapter.prepare();
                    ActivityLifecycleObserver activityLifecycleObserver = (ActivityLifecycleObserver) ((c_2) adapter.milaTiaProvider).invoke();
                    // When the provider yields no observer, no flag is applied and the run still
                    // counts as a success.
                    if (activityLifecycleObserver != null) {
                        // Flag off means the observer gets a foreground call and is taken out of
                        // the composite; flag on means a background call and it is added.
                        if (!adapter.isMilaTiaEnabled()) {
                            activityLifecycleObserver.onAppForegrounded();
                            CompositeActivityLifecycleObserver compositeActivityLifecycleObserver = (CompositeActivityLifecycleObserver) adapter.lifecycleObservers;
                            compositeActivityLifecycleObserver.observers.remove(activityLifecycleObserver);
                        } else {
                            activityLifecycleObserver.onAppBackgrounded();
                            CompositeActivityLifecycleObserver compositeObserver = (CompositeActivityLifecycleObserver) adapter.lifecycleObservers;
                            compositeObserver.getClass();
                            compositeObserver.observers.add(activityLifecycleObserver);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any throwable, including one from prepare or a failed cast, is wrapped as a
                    // Kotlin Result failure so it can be logged below instead of escaping.
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    // The error goes to the adapter's logger with a fixed message; both the error
                    // and success paths then leave the switch the same way.
                    ToastUtils.logException(logger, "Error while handling MilaTia feature state changed", error);
                    break;
                }
                break;
            }
        }
    }
}
