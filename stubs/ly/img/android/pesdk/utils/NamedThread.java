/*
 * Stand-in for the photo editor SDK's named worker thread (not served, in no file of the tree): a thread under the
 * name its owner gives, doing its subclass's work; started when the owner asks, once: asked again, it starts no
 * second time.
 */
package ly.img.android.pesdk.utils;

import java.util.concurrent.atomic.AtomicBoolean;

public class NamedThread extends Thread {
    private final AtomicBoolean started = new AtomicBoolean(false);

    public NamedThread(String name) {
        super(name);
    }

    /** Starts the thread unless it was started before. */
    public final void startOnce() {
        if (started.compareAndSet(false, true)) {
            start();
        }
    }
}
