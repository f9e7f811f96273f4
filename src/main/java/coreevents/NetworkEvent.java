package coreevents;

/**
 * The device came online (the network detectors saw a usable network after none).
 */
public final class NetworkEvent extends CoreEvent {
    public static final NetworkEvent instance = new NetworkEvent();

    private NetworkEvent() {
    }
}
