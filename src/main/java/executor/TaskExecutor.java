package executor;

import java.util.concurrent.Executor;

/**
 * The executor the APM's WebView dispatcher runs its listener changes on.
 */
public interface TaskExecutor extends Executor {
}
