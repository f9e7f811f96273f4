package app.executor;

import java.util.concurrent.Executor;

/**
 * The APM's background executor, which the WebView dispatcher runs its storage work on.
 */
public interface BackgroundExecutor extends Executor {
}
