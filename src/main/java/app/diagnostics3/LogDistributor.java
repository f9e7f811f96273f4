/*
 * Passes each log value to every receiver, in the order the receivers were given to the
 * constructor, and reports a failure rather than rethrowing it.
 */
package app.diagnostics3;

import app.jalmeria.DBUtil;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogDistributor<T> implements LogSink<T> {
    public final List<LogReceiver<?>> receivers;

    public LogDistributor(LogReceiver<T>... receivers) {
        Intrinsics.checkNotNullParameter(receivers, "receivers");
        this.receivers = ArraysKt.toList(receivers);
    }

    public final void distribute(T log) {
        // One try wraps the whole loop, so a receiver that throws stops delivery of that log to
        // every receiver after it; the error then goes to DBUtil.report with a message.
        try {
            Iterator<LogReceiver<?>> it = this.receivers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                ((LogReceiver) it.next()).invoke(log);
            }
        } catch (Throwable failure) {
            Object result = ResultKt.createFailure(failure);
            Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exception != null) {
                DBUtil.report(0, "Error while distribute logs to receivers", exception);
            }
        }
    }
}
