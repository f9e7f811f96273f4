/*
 * Immutable holder that ties together one capture: the BitmapListener, the launcher, the chosen
 * strategy, and the collector of filtered view rects.
 */
package capture;

import app.handlers.DispatchHandler;

import screenshot.BitmapListener;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSession implements CaptureFactory {
    public final BitmapListener listener;
    public final DispatchHandler captureLauncher;
    public final CaptureStrategy strategy;
    public final CollectionClickListener collector;

    public CaptureSession(BitmapListener listener,
                          final DispatchHandler captureLauncher,
                          final CaptureStrategy strategy,
                          final ViewRectCollector collector) {
        // A null listener is rejected here before any field is set. The other three arguments are
        // not checked.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.captureLauncher = captureLauncher;
        this.strategy = strategy;
        this.collector = collector;
    }
}
