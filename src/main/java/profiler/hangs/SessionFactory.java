/*
 * Both constructors fix the mode, and transform branches on it. A mode-0 factory builds a fresh
 * ProfilerSessionModel for the session id. It then asks its parent factory for a tracker with the
 * same id, asks its ModelCallbackFactory for a battery listener, and gets a UI hangs handler from
 * its handler provider. A mode-1 factory reads feature flags and asks its parent for a tracker
 * only when partial-view tracing is enabled. It then queues a ListenerTask pairing that tracker
 * with the WebViewDispatcher on the dispatcher's executor.
 */
package profiler.hangs;

import com.instabug.apm.di.e_2;

import app.animation.UiHangsHandler;

import app.apm.di.GalraRioDispatcher;

import app.battery.BatteryLevelListener;

import app.diagnostics.ConfigProvider;

import app.diagnostics.DiagnosticsHelper;

import app.util.Transformer;

import app.util.ValueProvider;

import app.galrario.FeatureFlags;

import app.galrario.GalraRioConfig;

import apm.dispatch.ListenerTask;

import apm.dispatch.WebViewDispatcher;

import profiling.ProfilerSessionModel;

/**
 * Creates per-session objects from a session id.
 * Mode 0 builds {@link ProfilerComponents}, mode 1 builds a hangs tracker when the feature is enabled.
 */
public final class SessionFactory implements Transformer {
    /**
     * The mode is 1 for the e_2 constructor and 0 for the SessionFactory one; any value other than
     * 0 takes the default branch.
     */
    public final int mode;
    public final Transformer parentFactory;
    /**
     * provider and handlerFactory are typed Object because what they hold, and so how transform
     * casts them, depends on the mode.
     */
    public final Object provider;
    public final Object handlerFactory;

    public SessionFactory(e_2 parentFactory, ConfigProvider provider, DiagnosticsHelper handlerFactory) {
        mode = 1;
        this.parentFactory = parentFactory;
        this.provider = provider;
        this.handlerFactory = handlerFactory;
    }

    public SessionFactory(SessionFactory parentFactory, ModelCallbackFactory provider,
            io.sentry.hints.h_2 handlerFactory) {
        mode = 0;
        this.parentFactory = parentFactory;
        this.provider = provider;
        this.handlerFactory = handlerFactory;
    }

    @Override
    public final Object transform(Object o) {
        switch (mode) {
            case 0:
                {
                    // The input must be a Number; a Long 42 gives session id 42, and any other
                    // type throws ClassCastException.
                    long sessionId = ((Number) o).longValue();
                    ProfilerSessionModel model = new ProfilerSessionModel();
                    model.sessionId = sessionId;
                    return new ProfilerComponents(model,
                            parentFactory != null
                                    ? (GalraRioDispatcher) parentFactory.transform(Long.valueOf(sessionId))
                                    : null,
                            (BatteryLevelListener) ((Transformer) provider).transform(model),
                            (UiHangsHandler) ((ValueProvider) handlerFactory).provide());
                }
            default:
                {
                    long sessionId = ((Number) o).longValue();
                    FeatureFlags flags = (FeatureFlags) ((com.instabug.apm.di.c_2) provider).invoke();
                    Transformer factory = parentFactory;
                    // Null flags or disabled partial-view tracing drop the parent, so null is
                    // returned without creating a tracker.
                    if (flags == null || !((GalraRioConfig) flags).shouldTracePartialView()) {
                        factory = null;
                    }
                    GalraRioDispatcher tracker = null;
                    if (factory != null) {
                        GalraRioDispatcher created = (GalraRioDispatcher) factory.transform(sessionId);
                        // If no dispatcher is available, the tracker is still returned but no
                        // ListenerTask is queued.
                        if (created != null) {
                            WebViewDispatcher dispatcher =
                                    (WebViewDispatcher) ((com.instabug.apm.di.c_2) handlerFactory).invoke();
                            if (dispatcher != null) {
                                ListenerTask task = new ListenerTask(dispatcher, created);
                                dispatcher.executor.execute(task);
                            }
                            tracker = created;
                        }
                    }
                    return tracker;
                }
        }
    }
}
