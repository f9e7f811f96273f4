/*
 * Stand-in for the photo editor SDK camera module's preview texture (an R8 name, in no file, not served):
 * made per resume of the camera screen with its state handler; holds the camera preview renderer (on the
 * shared camera controller) and the preview use case it is handed, and queues work on the GL thread. It
 * draws no camera frames.
 */
package ly.img.android.camera;

import androidx.camera.core.Preview;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class k_2 implements CameraRendererHost {
    public final StateHandler stateHandler;
    public final ly.img.android.acs.opengl.renderer.a r;
    /** The preview use case bound for this texture, null until the camera starts. */
    public Preview preview;

    public k_2(ImgLyActivity activity) {
        stateHandler = activity.getStateHandler();
        r = new ly.img.android.acs.opengl.renderer.a(CameraController.sharedHelper.f(activity), this, stateHandler);
    }

    /** Queues the task on the GL render thread. */
    public void f(Runnable task) {
        ThreadUtils.glSupervisorInstance.getValue().queueEvent(task);
    }
}
