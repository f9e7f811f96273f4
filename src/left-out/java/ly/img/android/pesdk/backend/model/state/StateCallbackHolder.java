package ly.img.android.pesdk.backend.model.state;

/**
 * Wraps the callback so it can be stored and passed as one object.
 */
public final class StateCallbackHolder {
    public final cr.m_2 callback;

    public StateCallbackHolder(cr.m_2 callback) {
        this.callback = callback;
    }
}
