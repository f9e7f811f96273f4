/*
 * Executor that runs each command by posting it to its handler, so commands run on that handler's
 * looper thread in the order they were posted.
 */
package app.background;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public final int mode;

    public HandlerExecutor(final int mode, final Handler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(final Runnable command) {
        // All three branches post the same way, so the mode does not change how a command runs.
        switch (this.mode) {
            case 0 -> handler.post(command);
            case 1 -> handler.post(command);
            default -> handler.post(command);
        }
    }
}
