package com.symero.planyourgramScheduler.utils.paymentHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import com.symero.planyourgramScheduler.screens.schedule.create_page.SortComparator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

// held back until io.sentry's classes under these obfuscated names are in the build (SDK internals):
// import io.sentry.ILogger; io.sentry.SentryLevel; io.sentry.android.core.SentryAndroidOptions; io.sentry.android.core.k0;
// io.sentry.android.core.q0_2; io.sentry.c2_2; io.sentry.clientreport.DiscardReason; io.sentry.d2_2; io.sentry.j0_2;
// io.sentry.l_2; io.sentry.m3_2; io.sentry.v3_2; java.io.File; java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback hub whose behaviour is chosen by kind; target is cast to a different type per kind, so
 * a kind paired with the wrong target fails with a ClassCastException.
 */
// held back with the Sentry kinds below: implements io.sentry.util.b_2, d2_2, io.sentry.util.e_2, io.sentry.util.c_2
public final class MultiCallback implements PurchaseHistoryResponseListener {
    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // held back until the Sentry SDK classes these kinds call are in the build
    /*
    /**
     * Ignores the passed value and always installs a fresh profiler built with 14 on the target
     * scope.
     * /
    public final void a(com.instabug.library.sessionprofiler.c_2 value) {
        j0_2 scope = (j0_2) this.target;
        com.instabug.library.sessionprofiler.c_2 profiler = new com.instabug.library.sessionprofiler.c_2(14);
        c2_2 scopeImpl = (c2_2) scope;
        scopeImpl.r = profiler;
    }

    @Override
    public final void accept(Object value) {
        int i = this.kind;
        Object source = this.target;
        switch (i) {
            case 2:
                io.sentry.p_2 owner = (io.sentry.p_2) source;
                io.sentry.hints.e_2 hint = (io.sentry.hints.e_2) value;
                owner.getClass();
                // Only a timed-out hint is logged, as a warning; a completed submission returns
                // silently.
                if (!hint.d()) {
                    owner.g.d(SentryLevel.WARNING, "Timed out waiting for envelope submission.", new Object[0]);
                    return;
                }
                return;
            default:
                io.sentry.transport.f_2 transport = (io.sentry.transport.f_2) source;
                l_2 entry = (l_2) value;
                transport.getClass();
                // Adds the entry's own element to its own collection before logging the enqueue.
                entry.h.add(entry.g);
                transport.d.getLogger().d(SentryLevel.DEBUG, "Envelope enqueued");
                return;
        }
    }

    */

    /**
     * Purchase history result for kind 0 (subscriptions) and any other kind (AI credits); the
     * billing result is not consulted.
     */
    @Override
    public final void onPurchaseHistoryResponse(BillingResult result, List list) {
        int i = this.kind;
        PurchaseHistoryRecord purchaseHistoryRecord = null;
        boolean z = true;
        Object source = this.target;
        switch (i) {
            case 0:
                SubscriptionBillingHelper subscriptionBillingHelper = (SubscriptionBillingHelper) source;
                // Sorting is skipped for null or single-element lists, where order cannot change.
                // The newest purchase first (kotlin.collections.u_2.p0, an obfuscated name, is sortWith).
                if (list != null && list.size() > 1) {
                    CollectionsKt.sortWith(list, new SortComparator(9));
                }
                Function2 function2 = subscriptionBillingHelper.purchaseListener;
                if (function2 != null) {
                    // The boolean passed on is true when the list is null or empty, meaning no
                    // purchase history.
                    if (list != null && !list.isEmpty()) {
                        z = false;
                    }
                    if (list != null) {
                        // Picks the first record after sorting, or null when the list is null or
                        // empty; with no listener set, the result is dropped.
                        purchaseHistoryRecord = (PurchaseHistoryRecord) CollectionsKt.getOrNull(list, 0);
                    }
                    function2.invoke(Boolean.valueOf(z), purchaseHistoryRecord);
                    return;
                }
                return;
            default:
                AiCreditsBillingHelper aiCreditsBillingHelper = (AiCreditsBillingHelper) source;
                // The newest purchase first (kotlin.collections.u_2.p0, an obfuscated name, is sortWith).
                if (list != null && list.size() > 1) {
                    CollectionsKt.sortWith(list, new SortComparator(10));
                }
                Function2 function22 = aiCreditsBillingHelper.purchaseListener;
                if (function22 != null) {
                    if (list != null && !list.isEmpty()) {
                        z = false;
                    }
                    if (list != null) {
                        purchaseHistoryRecord = (PurchaseHistoryRecord) CollectionsKt.getOrNull(list, 0);
                    }
                    function22.invoke(Boolean.valueOf(z), purchaseHistoryRecord);
                    return;
                }
                return;
        }
    }

    // held back until the Sentry SDK classes these kinds call are in the build
    /*
    @Override
    public final Object c() {
        // Reports whether a startup crash marker existed and consumes it, so a second call returns
        // false.
        m3_2 options = (SentryAndroidOptions) this.target;
        int i = io.sentry.android.core.cache.a.j;
        String outboxPath = options.getOutboxPath();
        if (outboxPath == null) {
            options.getLogger().d(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
            return Boolean.FALSE;
        }
        File file = new File(outboxPath, "startup_crash");
        try {
            boolean exists = file.exists();
            // A marker that exists but cannot be deleted still counts as present; only the failed
            // delete is logged.
            if (exists && !file.delete()) {
                options.getLogger().d(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
            }
            return Boolean.valueOf(exists);
        } catch (Throwable e) {
            options.getLogger().c(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e);
            return Boolean.FALSE;
        }
    }

    @Override
    public final void d(Class cls, Object value) {
        int i = this.kind;
        Object source = this.target;
        switch (i) {
            case 9:
                io.sentry.transport.d_2 task = (io.sentry.transport.d_2) source;
                // Kind 9 records the task's item as discarded for a network error; every other
                // kind logs through the target logger.
                task.b.f.d.getClientReportRecorder().b(DiscardReason.NETWORK_ERROR, task.c);
                return;
            default:
                us.e_2.F((ILogger) source, cls, value);
                return;
        }
    }

    @Override
    public final void f(j0_2 scope) {
        switch (this.kind) {
            case 5:
                k0 tracker = (k0) this.target;
                // Kind 5 takes the session start only once: a nonzero stored time is never
                // overwritten, and a missing session or start time leaves it unset.
                if (tracker.b.get() == 0) {
                    v3_2 session = ((c2_2) scope).l;
                    if (session == null || session.c() == null) {
                        return;
                    }
                    tracker.b.set(session.c().getTime());
                    tracker.c.set(true);
                    return;
                }
                return;
            case 6:
                AtomicBoolean hasSession = (AtomicBoolean) this.target;
                c2_2 scopeImpl = (c2_2) scope;
                int i = q0_2.b;
                v3_2 currentSession = scopeImpl.l;
                // Kind 6 sets the flag only when the scope holds a session with a start time; it
                // never clears it.
                if (currentSession == null || currentSession.c() == null) {
                    return;
                }
                hasSession.set(true);
                return;
            default:
                io.sentry.android.core.internal.gestures.e_2 listener = (io.sentry.android.core.internal.gestures.e_2) this.target;
                listener.getClass();
                // The default kind hands the scope to a callback together with the listener.
                com.google.firebase.remoteconfig.internal.d_2 callback = new com.google.firebase.remoteconfig.internal.d_2(24, listener, scope);
                c2_2 targetScope = (c2_2) scope;
                targetScope.c(callback);
                return;
        }
    }
    */
}
