/*
 * Bundles three constructor dependencies: the diagnostics helper is kept as cacheProvider, the app
 * flow handler as eventSink, both typed as c_2, and the executor service is exposed only through
 * the plain Executor interface.
 */
package app.apm.sessions;

import app.diagnostics.DiagnosticsHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SessionComponents {
    public final com.instabug.apm.di.c_2 cacheProvider;
    public final com.instabug.apm.di.c_2 eventSink;
    public final Executor executor;

    public SessionComponents(DiagnosticsHelper diagnosticssHelper, com.instabug.apm.di.c_2 appFlowHandler, ExecutorService cachedExecutorSupplier) {
        this.cacheProvider = diagnosticssHelper;
        this.eventSink = appFlowHandler;
        this.executor = cachedExecutorSupplier;
    }

}
