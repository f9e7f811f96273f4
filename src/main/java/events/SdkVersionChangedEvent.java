package events;

import coreevents.CoreEvent;

/**
 * The SDK's version differs from the one it last ran as.
 */
public final class SdkVersionChangedEvent extends CoreEvent {
    public static final SdkVersionChangedEvent instance = new SdkVersionChangedEvent();

    private SdkVersionChangedEvent() {
    }
}
