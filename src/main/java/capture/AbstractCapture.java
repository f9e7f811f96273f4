/*
 * Runs one screen capture in a fixed sequence. Subclasses supply only doCapture, and capture wraps
 * it with a finishing-activity check, an optional STOP_TRIM_KEEP post to the secondary
 * SessionTracker, and error forwarding. Any Throwable raised synchronously during those steps
 * becomes a Result.Failure and is passed to the TaskHolder's onError.
 */
package capture;

import android.app.Activity;

import app.core.TaskHolder;

import appstate.SessionTracker;

import com.instabug.library.internal.video.ScreenRecordingServiceAction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.crash.DatabaseMigration;

public abstract class AbstractCapture implements CaptureStrategy {
    /**
     * CaptureFactory only checks that this is non-null before it picks a subclass.
     */
    public static final DatabaseMigration version = new DatabaseMigration(28,0);

    public abstract void doCapture(Activity activity, TaskHolder taskHolder);

    @Override
    public final void capture(final Activity activity, final TaskHolder taskHolder) {
        com.instabug.library.util.h_2.e("IBG-Core", "start capture screenshot Using MediaProjection");
        Object result;
        try {
            Unit value = null;
            // A finishing activity skips the capture and leaves result null, so the task holder
            // gets neither a capture nor an error.
            if (!activity.isFinishing()) {
                com.instabug.library.settings.a.m();
                if (com.instabug.library.settings.a.B()) {
                    SessionTracker.getSecondaryInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
                }
                this.doCapture(activity, taskHolder);
                value = Unit.INSTANCE;
            }
            result = value;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            com.instabug.library.util.h_2.r0("IBG-Core", "something went wrong while capturing screenshot Using MediaProjection");
        }
        final Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            taskHolder.onError(exceptionOrNull);
        }
    }
}
