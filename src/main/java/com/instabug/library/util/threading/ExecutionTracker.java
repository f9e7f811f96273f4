package com.instabug.library.util.threading;

import com.instabug.library.util.InstabugUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The monitored executor's count of queued and running tasks and the time each was queued: a task that
 * waits in the queue longer than the dequeue threshold, or completes later after being queued than the
 * completion threshold, is logged (a threshold of 0 or less watches nothing).
 */
public final class ExecutionTracker implements ExecutionMonitor {
    public final long dequeueThreshold;
    public final long completionThreshold;
    public volatile int activeTasks;
    public final Map<String, Long> queuedTimestamps = new ConcurrentHashMap<>();

    public ExecutionTracker(long dequeueThreshold, long completionThreshold) {
        this.dequeueThreshold = dequeueThreshold;
        this.completionThreshold = completionThreshold;
    }

    @Override
    public void track(String taskId, long time, TaskState state) {
        Long queuedAt = queuedTimestamps.get(taskId);
        if (queuedAt == null) {
            return;
        }
        long threshold = state == TaskState.DEQUEUED ? dequeueThreshold : completionThreshold;
        long elapsed = time - queuedAt;
        if (threshold > 0 && elapsed > threshold) {
            InstabugUtils.logWarning("IBG-Core", "Task " + taskId + " " + state.name().toLowerCase(java.util.Locale.ROOT)
                    + " " + elapsed + " ms after it was queued (" + activeTasks + " tasks queued or running)");
        }
    }
}
