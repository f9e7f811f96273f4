package network;

/**
 * An observer of the device's network, kept by a {@link NetworkRegistry} while it is registered.
 */
public interface NetworkObserver {
}
