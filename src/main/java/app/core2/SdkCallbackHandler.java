package app.core2;

/**
 * An event dispatcher's pair: the handler its events are posted on and the listener they are told to
 * (the player's audio events: the player's component listener).
 */
public final class SdkCallbackHandler {

    public final Object primary;
    public final Object secondary;

    public SdkCallbackHandler(final Object primary, final Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
