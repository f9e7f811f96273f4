package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The APM's app state executor: its tasks run in turn on one thread of their own.
 */
public final class AppStateExecutor implements Executor {
    private final ExecutorService delegate = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
