/*
 * Stand-in for the photo editor SDK's GL object (not served, not in the tree): something that holds
 * handles of a render thread's GL context. Made on a render thread, it joins that thread's set of GL
 * objects; it is released there (onRelease) when it is queued for destruction, and forgets its handles
 * when it is queued for a new context.
 */
package ly.img.android.opengl.canvas;

import ly.img.android.opengl.egl.GlRenderThread;
import ly.img.android.pesdk.utils.MainThread;

public abstract class GlObject extends GlSupervisor {

    protected GlObject() {
        Thread thread = Thread.currentThread();
        if (thread instanceof GlRenderThread) {
            ((GlRenderThread) thread).glState.add(this);
        }
    }

    /** Deletes the object's GL handles; runs on the render thread. */
    public abstract void onRelease();

    /** The handles of the old context are gone with it: nothing is deleted, they are made anew when used. */
    protected void onRebound() {
    }

    @Override
    public void reboundGlContext(GlRenderThread thread) {
        onRebound();
    }

    @Override
    public void releaseGlContext() {
        onRelease();
    }

    public final void queueRebound() {
        GlRenderThread thread = MainThread.getGlSupervisorIfValid();
        if (thread != null) {
            thread.reboundQueue.add(this);
            thread.wakeLoop();
        }
    }

    public final void queueDestroy() {
        GlRenderThread thread = MainThread.getGlSupervisorIfValid();
        if (thread != null) {
            thread.releaseQueue.add(this);
            thread.wakeLoop();
        }
    }
}
