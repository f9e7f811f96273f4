package ly.img.android.camera;

/**
 * Marker type for camera event receivers.
 */
public interface CameraListener {
}
