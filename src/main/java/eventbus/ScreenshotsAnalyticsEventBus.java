package eventbus;

import app.util.functional.ConsumerCallback;

import com.instabug.library.core.eventbus.eventpublisher.EventSubscriber;

import events.BaseEventBus;

import io.talbelia.internal.observers.p_2;

/**
 * The session replay's screenshots analytics events (`analytics.Event`): each goes to every subscriber, on the
 * posting thread.
 */
public final class ScreenshotsAnalyticsEventBus extends BaseEventBus {
    public static final ScreenshotsAnalyticsEventBus instance = new ScreenshotsAnalyticsEventBus();

    private ScreenshotsAnalyticsEventBus() {
        super(0, 0);
    }

    public p_2 subscribe(EventSubscriber subscriber) {
        return subscribe((ConsumerCallback) subscriber::onEvent);
    }
}
