package appstate;

/**
 * Hands the app state events of AppStateEventBus to one listener: the app going to the background stops it,
 * the app coming back to the foreground resumes it (its onDestroy, the resume event). Subscribing again
 * while subscribed does nothing; the subscription is dropped by disposing it.
 */
public final class AppStateEventHandler {
    public final AppStateListener listener;
    /** The subscription while subscribed (an eventpublisher.f_2), else null. */
    public Object disposable;

    public AppStateEventHandler(AppStateListener listener) {
        this.listener = listener;
    }

    public synchronized void subscribe() {
        if (disposable == null) {
            disposable = new com.instabug.library.core.eventbus.eventpublisher.f_2(
                    AppStateEventBus.instance.subscribe(event -> {
                        if (event instanceof BackgroundEvent) {
                            listener.onStop();
                        } else if (event instanceof ForegroundEvent) {
                            listener.onDestroy();
                        }
                    }));
        }
    }
}
