package ly.img.android.camera;

import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * Base type for camera actions: run on the main thread once the camera provider is ready.
 */
public abstract class CameraAction {
    public abstract void invoke(ProcessCameraProvider provider);
}
