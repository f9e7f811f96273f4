/*
 * Stand-in for the photo editor SDK's background load task (not served; in the tree only as the R8 name
 * pesdk.utils.p0_2, in no file): load() asks for one more run of run() on the task's own named daemon thread;
 * asks made while it runs are served by one run more.
 */
package ly.img.android.pesdk.utils;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ReloadTask implements Runnable {
    private final String name;
    private final AtomicBoolean requested = new AtomicBoolean(false);
    private final AtomicBoolean running = new AtomicBoolean(false);

    public ReloadTask(String name) {
        this.name = name;
    }

    public void load() {
        requested.set(true);
        if (running.compareAndSet(false, true)) {
            Thread thread = new Thread(this::loop, name);
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void loop() {
        try {
            while (requested.getAndSet(false)) {
                run();
            }
        } finally {
            running.set(false);
            if (requested.get()) {
                load();
            }
        }
    }
}
