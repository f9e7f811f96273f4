package tasks;

import com.instabug.commons.threading.BrandFormState;
import com.instabug.fatalhangs.FatalHangDetector;
import com.instabug.library.util.InstabugUtils;

import incident.HangReport;

/**
 * A task run on the SDK's executor; of its kinds, 23: the fatal hang report built from the threads snapshot and
 * handed to the detector's callback (nothing when there is no context); a failure is logged.
 */
public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object value;

    public TaskRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind != 23) {
            throw new UnsupportedOperationException("task kind " + kind);
        }
        try {
            HangReport report = FatalHangDetector.buildReport$instabug_monitoring_release((BrandFormState) value);
            if (report != null) {
                ((FatalHangDetector) owner).callback.invoke(report);
            }
        } catch (Exception e) {
            InstabugUtils.logErrorWithException("IBG-CR", "Error while reporting a fatal hang", e);
        }
    }
}
