/*
 * Stand-in for androidx.core.os.h_2, R8's merged name of a main-thread executor (in no library or file): runs each
 * task on the main looper.
 */
package androidx.core.os;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class h_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
