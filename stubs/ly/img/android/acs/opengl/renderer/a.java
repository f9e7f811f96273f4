/*
 * Stand-in for the photo editor SDK's camera preview renderer (not served, not in the tree): made for a
 * camera surface view with the shared camera controller and the view's state handler; keeps the clear
 * colour and the flag that a new one waits to be set, and the surface size; a frame sets the viewport to
 * the surface and clears it with that colour (no preview texture is drawn here).
 */
package ly.img.android.acs.opengl.renderer;

import android.opengl.GLES20;
import ly.img.android.camera.CameraController;
import ly.img.android.camera.CameraRendererHost;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public final class a {
    public final CameraController controller;
    public final CameraRendererHost host;
    public final StateHandler stateHandler;
    /** The clear colour, red, green, blue and alpha. */
    public final float[] l = {0f, 0f, 0f, 1f};
    /** Set while a clear colour waits to be handed to GL. */
    public boolean j = true;
    private int width;
    private int height;

    public a(CameraController controller, CameraRendererHost host, StateHandler stateHandler) {
        this.controller = controller;
        this.host = host;
        this.stateHandler = stateHandler;
    }

    public synchronized void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Draws a frame. */
    public void a() {
        synchronized (this) {
            GLES20.glViewport(0, 0, width, height);
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
