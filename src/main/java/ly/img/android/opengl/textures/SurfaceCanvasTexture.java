package ly.img.android.opengl.textures;

import android.graphics.Canvas;

import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings({"WeakerAccess", "JavaDoc", "UnusedDeclaration", "SameParameterValue"})
public final class SurfaceCanvasTexture extends BaseSurfaceTexture {

    public final ReentrantLock canvasLock = new ReentrantLock(true);
    public Canvas canvas;

    /**
     * @param width  Width
     * @param height Height
     */
    public SurfaceCanvasTexture(int width, int height) {
        super(width, height);
    }


    /**
     * Allows to draw on the current SurfaceTexture
     *
     * @return Returns the canvas to draw on
     */
    public Canvas lockCanvas() {
        // The lock stays held after return only when a canvas was obtained; unlockCanvas
        // releases it then.
        canvasLock.lock();
        Canvas canvasRef = null;
        try {
            // Any failure while locking the surface yields null instead of throwing.
            canvas = surface != null ? surface.lockCanvas(null) : null;
            canvasRef = canvas;
        } catch (Exception ignored) {
        }
        if (canvasRef == null) {
            canvasLock.unlock();
        }
        return canvasRef;
    }

    /**
     * Push the drawn canvas to the Texture
     */
    public void unlockCanvas() {
        Canvas localCanvas = canvas;
        if (localCanvas != null) {

            try {
                if (surface != null) {
                    surface.unlockCanvasAndPost(localCanvas);
                }
            } finally {
                canvas = null;
                canvasLock.unlock();
            }

            // The flags and the version are bumped only after posting, so readers see a new
            // version only once the content has been pushed.
            updated.set(true);
            version += 1;
            dirtyFlag.set(true);
        }
    }

}
