/*
 * Stand-in for an R8-merged name (no real library has it): the bug-report SDK's ordered task as
 * com.instabug.library.util.threading.OrderedExecutor wraps it. It runs the task, then, under the executor's
 * lock, starts the next task waiting on the same key, or drops the key's queue when none waits.
 */
package androidx.appcompat.view.menu;

import com.instabug.library.util.threading.OrderedExecutor;
import java.util.Queue;

public final class g_2 implements Runnable {
    private final OrderedExecutor executor;
    private final String key;
    private final Runnable task;
    private final Queue queue;

    public g_2(OrderedExecutor executor, String key, Runnable task, Queue queue) {
        this.executor = executor;
        this.key = key;
        this.task = task;
        this.queue = queue;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            Runnable next;
            synchronized ("OrderedExecutor") {
                next = (Runnable) queue.poll();
                if (next == null) {
                    executor.keyedQueues.remove(key);
                }
            }
            if (next != null) {
                executor.execute(next);
            }
        }
    }
}
