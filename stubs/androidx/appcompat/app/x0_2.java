/*
 * Stand-in for R8's merged runnable androidx.appcompat.app.x0_2 (in no library): only the kind called, 29, a
 * task posted again to the main thread's queue (the floating button's attach, while the SDK is off or no
 * activity is there yet).
 */
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

public final class x0_2 implements Runnable {
    private final Runnable task;
    private final int kind;

    public x0_2(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
