/*
 * Stand-in for the photo editor SDK's GL thread interface (not served, not in the tree; the tree names it
 * under gl): a thread that runs queued work in its GL context.
 */
package gl;

public interface RenderCallback {
    void queueEvent(Runnable r);
}
