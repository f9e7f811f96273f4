package viewtracking;

import android.app.Activity;

import app.core.TaskHolder;

import capture.CaptureSession;

/**
 * Runs a capture session at once: its strategy captures the activity its launcher holds, and the bitmap or the error
 * goes through a task holder to the session's listener.
 */
public final class ViewTracker {
    public static final ViewTracker instance = new ViewTracker();

    public final void submit(final CaptureSession session) {
        final Activity activity = (Activity) session.captureLauncher.owner;
        session.strategy.capture(activity, new TaskHolder(null, session.listener, null));
    }
}
