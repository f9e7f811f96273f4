/*
 * Bus subclass built with arguments 10 and 0, with a static instance slot that is not set here.
 */
package appstate;

import events.BaseEventBus;

public final class WebViewTracker extends BaseEventBus {
    public static WebViewTracker instance;

    public WebViewTracker() {
        super(10, 0);
    }

}
