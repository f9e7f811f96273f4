package ly.img.android.pesdk.backend.model;

/**
 * Listener notified with the source that changed.
 */
public interface b_2 {
    void a(a sourceInfo);
}
