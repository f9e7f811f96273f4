/*
 * Runnable whose behaviour is chosen by an integer kind and which acts on a shared TipListAdapter
 * owner. Kinds 0 and 1 read the owner's network-log setting. Kind 0 starts or stops the owner to
 * match that setting. Kind 1 only starts the owner when the setting is enabled and otherwise does
 * nothing. Any other kind flushes the owner's screen-loading tracker: it reports each cached
 * metric and then empties the map. Any throwable from that flush goes to a logging helper instead
 * of escaping run.
 */
package app.screenloading;

import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;
import java.util.Set;

import app.apm.logging.ApmLogger;
import app.handler.TipListAdapter;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import loadingcache.ScreenLoadingCacheHandler;

import screenloading.ScreenLoadingTracker;
import screenloading.ScreenLoadingWrapper;

import app.apm.settings.CachedNetworkSettings;
import app.apm.settings.NetworkLogSettings;

import app.logging.ToastUtils;

public final class ScreenLoadingCacheTask implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 falls to the flush branch.
     */
    public final int kind;
    public final TipListAdapter owner;

    public ScreenLoadingCacheTask(TipListAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TipListAdapter owner = this.owner;
        switch (i) {
            case 0:
                io.sentry.util.a.p(owner, "this$0");
                if (((CachedNetworkSettings) ((NetworkLogSettings) owner.settings)).isEnabled()) {
                    owner.start();
                    return;
                } else {
                    // Only kind 0 reaches this stop, so kind 0 keeps the owner in step with the
                    // setting both ways while kind 1 never stops it.
                    owner.stop();
                    return;
                }
            case 1:
                io.sentry.util.a.p(owner, "this$0");
                if (((CachedNetworkSettings) ((NetworkLogSettings) owner.settings)).isEnabled()) {
                    owner.start();
                    return;
                }
                return;
            default:
                io.sentry.util.a.p(owner, "this$0");
                // The logger is read before the try so the failure branch below can still use it.
                ApmLogger apmLogger = (ApmLogger) owner.logger;
                Object result;
                // Wrapping the flush turns any throwable, including unchecked exceptions from the
                // tracker, into a failure value rather than letting it propagate out of run.
                try {
                    ScreenLoadingTracker screenLoadingTracker = (ScreenLoadingTracker) owner.tracker;
                    // A null tracker skips reporting but still counts as success.
                    if (screenLoadingTracker != null) {
                        LimitedLinkedHashmap limitedLinkedHashmap = screenLoadingTracker.metricsByScreen;
                        // Each entry is reported before the whole map is cleared, because clearing
                        // inside the loop would break the iteration; if reporting throws, the
                        // clear is skipped and the remaining metrics stay in the map.
                        for (Map.Entry entry : (Set<Map.Entry>) limitedLinkedHashmap.entrySet()) {
                            screenLoadingTracker.reportLoadingMetric((ScreenLoadingWrapper) entry.getValue());
                        }
                        limitedLinkedHashmap.clear();
                    }
                    ScreenLoadingCacheHandler cacheHandler = (ScreenLoadingCacheHandler) owner.cache;
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Mirrors Kotlin's Result: only a Result.Failure carries an exception, so the Unit
                // success value yields null here and nothing is logged.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    ToastUtils.logException(apmLogger, "An error occurred while caching screenLoading traces", error);
                    return;
                }
                return;
        }
    }
}
