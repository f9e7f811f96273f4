/*
 * Keeps today's and the last active day's network request stats in memory and persists them to
 * preferences in batches. DiagnosticsTask updates diagnostics and requestCount, then calls
 * scheduleDump. scheduleDump either writes at once after five counted requests or restarts a
 * ten-second timer whose task later writes through the NetworkDiagnostics ordered queue.
 * dumpToCache serializes both days to JSON, and the end of a session hands a CancelFutureAction to
 * run inline or on that queue.
 */
package com.instabug.library.networkDiagnostics.manager;

import android.content.SharedPreferences;

import com.instabug.bganr.FunctionRunnable;
import com.instabug.library.settings.CoreSettings;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.threading.ManagedExecutorService;
import com.instabug.library.util.threading.OrderedExecutor;

import coreevents.SessionEnded;
import coreevents.SessionEvent;

import app.diagnostics2.NetworkDiagnosticsWrapper;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import evrovia.NetworkDiagnosticsConfig;
import evrovia.NetworkDiagnosticsProvider;

import app.ui.view.AppUtils;

import org.json.JSONObject;

import prefs.PreferencesHolder;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnosticsManager implements NetworkDiagnosticsCallback {
    public final NetworkDiagnosticsProvider featureFlags;
    public final PreferencesHolder cache;
    public NetworkDiagnosticsWrapper diagnostics;
    /**
     * Requests counted since the last write; dumpToCache resets it to 0 whenever it is positive
     * and diagnostics is set, even if no editor was available.
     */
    public int requestCount;
    public final ManagedExecutorService threadingHandler;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    /**
     * Pending timed dump, or null; scheduleDump cancels and clears it on every call.
     */
    public ScheduledFuture dumpFuture;

    public NetworkDiagnosticsManager(OrderedExecutor threadingHandler, NetworkDiagnosticsConfig featureFlags, PreferencesHolder cache, ScheduledThreadPoolExecutor scheduler, Executor executor) {
        this.threadingHandler = threadingHandler;
        this.featureFlags = featureFlags;
        this.cache = cache;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public static final void onSessionStateChanged(NetworkDiagnosticsManager networkDiagnosticsManager, SessionEvent sessionEvent) {
        if (Intrinsics.areEqual(sessionEvent, SessionEnded.instance)) {
            // Without a settings instance the action is always queued rather than run inline.
            boolean runSynchronously = ComposeHelpersKt.getSettingsInstance() != null ? CoreSettings.getInstance().runSynchronously : false;
            InstabugUtils.logVerbose("IBG-Core", "Session ended. Dumping network diagnostics to cache");
            InstabugUtils.logDebug("IBG-Core", "ND: " + networkDiagnosticsManager.diagnostics);
            CancelFutureAction cancelFutureAction = new CancelFutureAction(networkDiagnosticsManager);
            if (runSynchronously) {
                cancelFutureAction.invoke();
            } else {
                ((OrderedExecutor) networkDiagnosticsManager.threadingHandler).executeOrdered("NetworkDiagnostics", new FunctionRunnable(cancelFutureAction, 5));
            }
        }
    }

    public final void scheduleDump() {
        ScheduledFuture scheduledFuture = this.dumpFuture;
        if (scheduledFuture != null) {
            // cancel(false) lets a dump that has already started finish and drops one that has
            // not, so steady traffic keeps pushing the write back. For example, requests at 0 s, 4
            // s and 8 s leave one timer due at 18 s, and a fifth request before then writes at
            // once.
            scheduledFuture.cancel(false);
        }
        this.dumpFuture = null;
        if (this.requestCount >= 5) {
            InstabugUtils.logVerbose("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache");
            InstabugUtils.logDebug("IBG-Core", "ND: " + this.diagnostics);
            dumpToCache();
            return;
        }
        // DiagnosticsTask kind 3 only requeues kind 4, so the write itself runs on the ordered
        // queue rather than on the scheduler thread.
        this.dumpFuture = this.scheduler.schedule(new DiagnosticsTask(this, 3), 10000L, TimeUnit.MILLISECONDS);
    }

    public final void dumpToCache() {
        NetworkDiagnosticsWrapper networkDiagnosticsWrapper;
        try {
            // With no counted requests, or before any stats were loaded, nothing is written.
            if (this.requestCount > 0 && (networkDiagnosticsWrapper = this.diagnostics) != null) {
                PreferencesHolder preferencesHolder = this.cache;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferencesHolder.editor;
                if (editor != null) {
                    JSONObject jSONObject = new JSONObject();
                    // Same key and shape that DiagnosticsTask kind 2 parses back.
                    jSONObject.put("today", new JSONObject(AppUtils.statsToJson(networkDiagnosticsWrapper.today)));
                    jSONObject.put("last_active_day", new JSONObject(AppUtils.statsToJson(networkDiagnosticsWrapper.lastActiveDay)));
                    String wrapperJson = jSONObject.toString();
                    SharedPreferences.Editor putString = editor.putString("network_diagnostics_wrapper", wrapperJson);
                    if (putString != null) {
                        // commit writes synchronously on the calling thread.
                        putString.commit();
                    }
                }
                this.requestCount = 0;
            }
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
