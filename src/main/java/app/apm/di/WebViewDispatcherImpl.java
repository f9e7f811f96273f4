/*
 * Backs the web view dispatcher with the session trace registry and two executors: a background
 * one for I/O work and a main-thread one. Only the main-thread executor is null-checked at
 * construction, so passing null for it throws at once instead of failing later when work is
 * posted.
 */
package app.apm.di;

import app.executor.BackgroundExecutor;
import app.state.AppStateMonitor;
import app.webview.cache.GalraRioCache;
import app.calnovel.CalnoVelBridge;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewDispatcherImpl implements GalraRioDispatcher {
    public final SessionTraceListener registry;
    public final Executor ioExecutor;
    public final Executor mainExecutor;

    public WebViewDispatcherImpl(long j, SessionTraceRegistry sessionTraceRegistry, GalraRioCache galraRioCache, CalnoVelBridge calnoVelBridge, com.instabug.apm.networkinterception.sanitization.b_2 sanitizer, BackgroundExecutor backgroundExecutor, androidx.core.os.h_2 mainThreadExecutor, AppStateMonitor appStateMonitor) {
        Intrinsics.checkNotNullParameter(mainThreadExecutor, "mainThreadExecutor");
        this.registry = sessionTraceRegistry;
        this.ioExecutor = backgroundExecutor;
        this.mainExecutor = mainThreadExecutor;
    }
}
