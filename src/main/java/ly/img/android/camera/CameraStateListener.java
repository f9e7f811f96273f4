package ly.img.android.camera;

/**
 * Marker type for camera state changes.
 */
public interface CameraStateListener {
}
