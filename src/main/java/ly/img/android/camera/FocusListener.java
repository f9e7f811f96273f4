package ly.img.android.camera;

/**
 * Marker type for receivers of focus results.
 */
public interface FocusListener {
}
