package capture;

import android.app.Activity;

import app.core.TaskHolder;

/**
 * The CaptureStrategy interface defines a contract for different screen capture strategies.
 */

public interface CaptureStrategy {

    /**
     * Implementations report failures through the task holder.
     */
    void capture(Activity activity, TaskHolder taskHolder);
}
