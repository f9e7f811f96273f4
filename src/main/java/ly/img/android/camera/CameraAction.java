package ly.img.android.camera;

/**
 * Base type for camera actions.
 */
public abstract class CameraAction {
}
