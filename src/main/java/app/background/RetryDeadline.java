package app.background;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.TimeoutDefaults;

import java.net.Proxy;
import java.util.Date;

/**
 * Holds a timeout, a deadline and one further value. Used as a retry deadline, the first recorded
 * exception collects later ones until the deadline has passed.
 */
public final class RetryDeadline {

    /**
     * Fixed per instance. The deadline is always this long after the first recorded failure.
     */
    public final long timeoutMs;
    public long deadlineMs;
    @Nullable
    public Object firstException;

    public RetryDeadline(long timeoutMs, long deadlineMs, Date value) {
        this.timeoutMs = timeoutMs;
        this.deadlineMs = deadlineMs;
        this.firstException = value;
    }

    public RetryDeadline() {
        Proxy proxy = Proxy.NO_PROXY;
        long defaultTimeout = TimeoutDefaults.defaultTimeout;
        long defaultDeadline = TimeoutDefaults.defaultDeadline;
        this.firstException = proxy;
        this.timeoutMs = defaultTimeout;
        this.deadlineMs = defaultDeadline;
    }

    public RetryDeadline(int variant) {
        this.timeoutMs = 100L;
    }

    /**
     * Records a failure. The first one starts the deadline; once the deadline has passed, the first
     * exception is thrown with the later ones suppressed into it, and the state is cleared.
     */
    public final void recordException(@NonNull Exception exception) {
        long currentTimeMs = SystemClock.elapsedRealtime();
        if (firstException == null) {
            firstException = exception;
            // elapsedRealtime is monotonic. Example: timeout 100 and first failure at 5000 give
            // deadline 5100.
            deadlineMs = timeoutMs + currentTimeMs;
        }
        // With a zero timeout the very first failure throws at once. Clearing the state lets the
        // next failure start a fresh deadline.
        if (currentTimeMs >= deadlineMs) {
            Exception first = (Exception) firstException;
            // Throwable.addSuppressed rejects the throwable itself, so the first failure is never
            // suppressed into itself.
            if (first != exception) {
                first.addSuppressed(exception);
            }
            Exception e = (Exception) firstException;
            firstException = null;
            throw sneakyThrow(e);
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
