/*
 * Tracks registered integer keys, each with a done flag, in insertion order, and runs the
 * onCleanse action once all of them are done. FlagUpdateTask edits the flags and calls cleanse.
 * After the action runs, each key stays registered but is set back to false, which starts a new
 * round.
 */
package app.diagnostics3;

import com.instabug.library.util.threading.OrderedExecutor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.results.EdgeToEdge;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SessionCleanser {
    public final OrderedExecutor executor;
    public final Action onCleanse;
    public final String threadName;
    public final LinkedHashMap<Integer, Boolean> flags = new LinkedHashMap<>();

    // Runs the cleanse action only when every registered flag is set, then resets all flags.
    public final void cleanse() {
        Object result;
        try {
            check:
            {
                // An empty map skips the check, so with no keys registered every cleanse call runs
                // the action.
                if (!this.flags.isEmpty()) {
                    for (Map.Entry<Integer, Boolean> entry : this.flags.entrySet()) {
                        if (!entry.getValue().booleanValue()) {
                            break check;
                        }
                    }
                }
                this.onCleanse.invoke();
                // Only existing keys are overwritten, which is not a structural change to an
                // insertion-ordered LinkedHashMap, so updating values while iterating keySet does
                // not throw.
                Iterator it = this.flags.keySet().iterator();
                while (it.hasNext()) {
                    this.flags.put(Integer.valueOf(((Number) it.next()).intValue()), Boolean.FALSE);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        // On success or on any thrown failure, the result is wrapped and passed to EdgeToEdge.e
        // with the message, instead of the failure propagating out of the catch.
        EdgeToEdge.e(result, "Couldn't cleanse", null, 6);
    }

    public SessionCleanser(OrderedExecutor orderedExecutor, Action onCleanse) {
        this.executor = orderedExecutor;
        this.onCleanse = onCleanse;
        this.threadName = "dh-controller-exec";
    }
}
