package ly.img.android.camera;

/**
 * Marker type for views that host the camera renderer.
 */
public interface CameraRendererHost {
}
