package com.instabug.library.util.threading;

/**
 * Watches an executor's tasks: when each left the queue and when it completed.
 */
public interface ExecutionMonitor {

    /** Where a task is: taken off the queue to run, or done. */
    enum TaskState {
        DEQUEUED,
        COMPLETED
    }

    void track(String taskId, long time, TaskState state);
}
