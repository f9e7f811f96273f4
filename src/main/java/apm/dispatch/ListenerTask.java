/*
 * Runnable that adds or removes one GalraRioDispatcher listener in two places at once: the static
 * set a_3 and the listeners set of a WebViewDispatcher. The constructor used fixes the mode, since
 * (listener, owner) builds a removal task and (owner, listener) builds an add task. The add only
 * happens when the owner's feature flags, read as GalraRioConfig, report shouldTracePartialView()
 * as true.
 */
package apm.dispatch;

import java.util.Set;

import app.apm.di.GalraRioDispatcher;
import app.galrario.GalraRioConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerTask implements Runnable {
    // 0 unregisters the listener, 1 registers it when tracing is enabled
    public final int mode;
    public final GalraRioDispatcher listener;
    public final WebViewDispatcher owner;

    /**
     * Listener-then-owner argument order selects mode 0, the removal path.
     */
    public ListenerTask(GalraRioDispatcher galraRioDispatcherListener, WebViewDispatcher webViewDispatcher) {
        this.mode = 0;
        this.listener = galraRioDispatcherListener;
        this.owner = webViewDispatcher;
    }

    public final void run() {
        int i = this.mode;
        WebViewDispatcher webViewDispatcher = this.owner;
        GalraRioDispatcher galraRioDispatcherListener = this.listener;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(galraRioDispatcherListener, "$listener");
                Intrinsics.checkNotNullParameter(webViewDispatcher, "this$0");
                Set set = com.instabug.apm.webview.dispatch.a.a_3;
                set.remove(galraRioDispatcherListener);
                webViewDispatcher.listeners.remove(galraRioDispatcherListener);
                return;
            default:
                Intrinsics.checkNotNullParameter(webViewDispatcher, "this$0");
                Intrinsics.checkNotNullParameter(galraRioDispatcherListener, "$listener");
                // Both sets change together or not at all; when partial-view tracing is off the
                // task does nothing, and a later removal task then finds nothing to remove, which
                // Set.remove treats as a no-op.
                if (((GalraRioConfig) webViewDispatcher.featureFlags).shouldTracePartialView()) {
                    com.instabug.apm.webview.dispatch.a.a_3.add(galraRioDispatcherListener);
                    webViewDispatcher.listeners.add(galraRioDispatcherListener);
                    return;
                }
                return;
        }
    }

    /**
     * Owner-then-listener argument order selects mode 1, the conditional add.
     */
    public ListenerTask(WebViewDispatcher webViewDispatcher, GalraRioDispatcher galraRioDispatcherListener) {
        this.mode = 1;
        this.owner = webViewDispatcher;
        this.listener = galraRioDispatcherListener;
    }
}
