/*
 * Stand-in for the photo editor SDK's GL object base (not served, not in the tree): what a render thread
 * asks of an object, to bind it again to a new context or to release it, and the register of the render
 * threads that hold a context. Nothing draws here.
 */
package ly.img.android.opengl.canvas;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.opengl.egl.GlRenderThread;

public abstract class GlSupervisor {
    public static final Companion Companion = new Companion();

    public abstract void reboundGlContext(GlRenderThread thread);

    public abstract void releaseGlContext();

    public static final class Companion {
        private final List<GlRenderThread> threads = new ArrayList<>();

        public synchronized void register(GlRenderThread thread) {
            if (!threads.contains(thread)) {
                threads.add(thread);
            }
        }

        public synchronized void unregister(GlRenderThread thread, boolean stop) {
            threads.remove(thread);
        }

        public synchronized boolean isRegistered(GlRenderThread thread) {
            return threads.contains(thread);
        }
    }
}
