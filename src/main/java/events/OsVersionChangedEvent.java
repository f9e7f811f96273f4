package events;

import coreevents.CoreEvent;

/**
 * The device's OS version differs from the one the SDK last stored.
 */
public final class OsVersionChangedEvent extends CoreEvent {
    public static final OsVersionChangedEvent instance = new OsVersionChangedEvent();

    private OsVersionChangedEvent() {
    }
}
