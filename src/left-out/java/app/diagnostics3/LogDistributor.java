package app.diagnostics3;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.collections.r_2;
import kotlin.l_2;

public final class LogDistributor<T> implements LogSink<T> {
    public final List<LogReceiver<?>> receivers;

    public LogDistributor(LogReceiver<T>... receivers) {
        io.sentry.util.a.p(receivers, "receivers");
        this.receivers = r_2.f0(receivers);
    }

    /**
     * Sends the log to each receiver in list order. The try wraps the whole loop, so a receiver
     * that throws stops delivery to the ones after it, and the failure is only logged.
     */
    public final void distribute(T log) {
        try {
            Iterator<LogReceiver<?>> it = this.receivers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                ((LogReceiver) it.next()).invoke(log);
            }
        } catch (Throwable failure) {
            Object result = Result.constructor_impl(l_2.a(failure));
            Throwable exception = Result.exceptionOrNull_impl(result);
            if (exception != null) {
                androidx.compose.ui.input.pointer.l_2.A("Error while distribute logs to receivers", exception, 0, exception, "IBG-Core", exception);
            }
        }
    }
}
