package schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where an event stream hands on its events.
 */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    /** The main thread: each event posted to its looper. */
    public static Executor mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
