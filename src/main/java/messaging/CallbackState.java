package messaging;

/** Where a context-bound callback stands; it starts INITIAL. */
public enum CallbackState {
    INITIAL
}
