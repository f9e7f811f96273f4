/*
 * Stand-in for the photo editor SDK's per-context GL value (not served, not in the tree): the EGL contexts
 * a value was made for, under its lock; a render thread drops its context from it when it ends.
 */
package ly.img.android.opengl.canvas;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class GlViewportDelegate {
    public final ReentrantLock lock = new ReentrantLock(true);
    public final Set<Object> contexts = new HashSet<>();
}
