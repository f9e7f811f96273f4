/*
 * Stand-in for the photo editor SDK's background task of a WeakCallSet (not served, not in the tree): when
 * triggered, it applies off the caller's thread the adds and removes that found the set locked.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ly.img.android.pesdk.utils.WeakCallSet;

public final class LayerRenderThread {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "WeakCallSet");
        thread.setDaemon(true);
        return thread;
    });

    private final WeakCallSet set;
    private final String name;
    private final int priority;

    public LayerRenderThread(WeakCallSet set, String name, int priority) {
        this.set = set;
        this.name = name;
        this.priority = priority;
    }

    public void trigger() {
        EXECUTOR.execute(() -> {
            Object element;
            while ((element = set.pendingAdds.poll()) != null) {
                set.addOrQueue(element, true);
            }
            while ((element = set.pendingRemoves.poll()) != null) {
                set.removeOrQueue(element, true);
            }
        });
    }
}
