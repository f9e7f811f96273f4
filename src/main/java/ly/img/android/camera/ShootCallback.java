package ly.img.android.camera;

/**
 * Receives the outcome of a picture request.
 */
public interface ShootCallback {
}
