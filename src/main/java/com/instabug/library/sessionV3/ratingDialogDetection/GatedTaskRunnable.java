/*
 * Runs a task only if both the rating dialog detection configuration and the session configuration
 * report enabled. Both flags are read from the controller when run() executes, not at
 * construction, so a flag changed in between takes effect. taskType 0 invokes the task inline on
 * the calling thread. Any other value hands the task to ThreadPoolManager.runOnExecutor, wrapped
 * in a FunctionRunnable. A task that fails the check is dropped and never retried.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.bganr.FunctionRunnable;
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.util.threading.ThreadPoolManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GatedTaskRunnable implements Runnable {
    public final int taskType;
    public final RatingDialogController controller;
    public final Function0 task;

    public GatedTaskRunnable(RatingDialogController controller, Function0 task, int taskType) {
        this.taskType = taskType;
        this.controller = controller;
        this.task = task;
    }

    // runs the task only while rating dialog detection and sessions are enabled
    @Override // java.lang.Runnable
    public final void run() {
        boolean featuresEnabled = true;
        int type = this.taskType;
        Function0 task = this.task;
        RatingDialogController controller = this.controller;
        // Only 0 is special-cased, so any other taskType, including negative values, takes the
        // executor path.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                // The cast holds because RatingDialogController's constructor only accepts
                // SessionConfigurations. Rating detection is checked first, so when it is off the
                // session flag is never read.
                if (controller.ratingDialogConfigs.isEnabled()
                        && ((SessionConfigurations) controller.sessionConfigurations).isEnabled()) {
                    task.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                // Either switch being off clears featuresEnabled and drops the task.
                if (!controller.ratingDialogConfigs.isEnabled()
                        || !((SessionConfigurations) controller.sessionConfigurations).isEnabled()) {
                    featuresEnabled = false;
                }
                if (featuresEnabled) {
                    // This mode value is passed to FunctionRunnable as it stands; the code here
                    // gives it no other meaning.
                    final int runnableMode = 6;
                    ThreadPoolManager.runOnExecutor(new FunctionRunnable(task, runnableMode));
                    return;
                }
                return;
        }
    }
}
