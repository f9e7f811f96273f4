package events;

import coreevents.CoreEvent;

/**
 * The app token the SDK was built with differs from the one it last stored.
 */
public final class AppTokenChangedEvent extends CoreEvent {
    public static final AppTokenChangedEvent instance = new AppTokenChangedEvent();

    private AppTokenChangedEvent() {
    }
}
