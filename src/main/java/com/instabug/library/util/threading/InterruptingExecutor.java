/*
 * Queues work on a NetworkSingleExecutor, but when the thread held in its public field is in a
 * timed wait, a new submission first clears every pending task and interrupts that thread. Each
 * command reaches the parent wrapped in a DataHubTask.
 */
package com.instabug.library.util.threading;

import com.instabug.library.datahub.DataHubTask;

public final class InterruptingExecutor extends NetworkSingleExecutor {
    public static final int DEFAULT_PRIORITY = 0;
    public Thread thread;

    public InterruptingExecutor(
            String identifier) {
        super(identifier);
    }

    @Override
    public synchronized void execute(Runnable command) {
        // A sleeping worker is interrupted and pending work dropped before queuing the new task
        if (thread != null && thread.getState() == Thread.State.TIMED_WAITING) {
            getQueue().clear();
            if (thread != null) {
                thread.interrupt();
            }
        }

        // The wrapper receives the fixed value 21 and this executor along with the original
        // command.
        super.execute(new DataHubTask(21, this, command));
    }
}
