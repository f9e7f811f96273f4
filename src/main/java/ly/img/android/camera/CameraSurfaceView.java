package ly.img.android.camera;

import android.content.Context;
import android.opengl.GLES20;
import android.view.SurfaceHolder;

import ly.img.android.pesdk.utils.ThreadUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * GL surface that draws the camera preview through the shared controller's renderer.
 */
public final class CameraSurfaceView extends editor.EditorSurfaceView implements CameraRendererHost {
    public static final int DEFAULT_FLAGS;
    public final ly.img.android.acs.opengl.renderer.a cameraRenderer;

    public CameraSurfaceView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // The renderer uses the controller shared for this context, the same one FocusRectView
        // uses.
        CameraController controller = CameraController.sharedHelper.f(context);
        cameraRenderer = new ly.img.android.acs.opengl.renderer.a(controller, this, getStateHandler());
    }

    public final void e() {
        this.cameraRenderer.a();
    }

    /**
     * Sets the GL clear color from the renderer and clears its flag under the renderer's lock, so
     * the flag change is seen by the render thread.
     */
    public final boolean b() {
        ly.img.android.acs.opengl.renderer.a renderer = this.cameraRenderer;
        // Reading the EGL config fails with an error if none is set up yet.
        Intrinsics.checkNotNullExpressionValue(ThreadUtils.glSupervisorInstance.getValue().eglContextHelper.config, "eglContextHelper.eglConfig");
        renderer.getClass();
        float[] clearColor = renderer.l;
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        synchronized (renderer) {
            renderer.j = false;
        }
        return true;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.surfaceCreated(holder);
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    }

    public final ly.img.android.acs.opengl.renderer.a getCameraRenderer() {
        return this.cameraRenderer;
    }

    /**
     * The size change is queued on the GL render thread instead of being applied on the caller's thread.
     */
    public final void queueSurfaceChange(int newWidth, int newHeight) {
        Runnable onSurfaceChanged = () -> cameraRenderer.onSurfaceChanged(newWidth, newHeight);
        ThreadUtils.glSupervisorInstance.getValue().queueEvent(onSurfaceChanged);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
