/*
 * Runs tasks through a ResultExecutor while recording their lifecycle in an ExecutionTracker keyed
 * by the task's hash code as a string. Submission through execute or submitAndGet stores a queued
 * timestamp and increments the active count. Then beforeExecute records a dequeue time, and
 * afterExecute records completion, decrements the count and drops the queued timestamp. Dequeue
 * and completion thresholds are read from settings preferences once, at construction.
 */
package com.instabug.library.util.threading;

import android.content.SharedPreferences;

import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.settings.SettingsPreferences;
import com.instabug.library.tracking.ActivityTracker;
import com.instabug.library.util.threading.ExecutionMonitor.TaskState;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import tasks.Task2;

/**
 * Executor that monitors how long it takes to get tasks executed, and for how long they take to execute.
 */
public final class MonitoredSingleExecutor extends ResultExecutor {

    /**
     * Shared by submitting threads and the worker; in this class activeTasks is changed only while
     * synchronized on the tracker.
     */
    public final ExecutionTracker tracker;

    public MonitoredSingleExecutor() {
        super(
                "monitored-single-executor",
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory("monitored-single-executor")
        );
        ActivityTracker activityTracker = ServiceLocator.activityTracker;
        SettingsPreferences settings;
        // Thresholds default to 0 when the settings are not available yet
        tracker = new ExecutionTracker(
                (settings = SettingsPreferences.getInstance()) != null
                        ? settings.preferences.getLong("ib_dequeue_threshold", 0L) : 0L,
                (settings = SettingsPreferences.getInstance()) != null
                        ? settings.preferences.getLong("ib_completion_threshold", 0L) : 0L
        );
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // A null runnable maps to the key "0", so null tasks share one tracking entry.
        String taskId = String.valueOf(r != null ? r.hashCode() : 0);
        if (taskId != null) {
            tracker.track(taskId, System.currentTimeMillis(), TaskState.COMPLETED);
            synchronized (tracker) { tracker.activeTasks--; }
            tracker.queuedTimestamps.remove(taskId);
        }
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        String taskId = null;
        if (r != null) taskId = Integer.valueOf(r.hashCode()).toString();
        if (taskId != null) {
            tracker.track(taskId, System.currentTimeMillis(), TaskState.DEQUEUED);
        }
    }

    @Override
    public final void execute(Runnable command) {
        // The key is taken from the command before it is wrapped, so a null command is keyed as
        // "0".
        String taskId = String.valueOf(command != null ? command.hashCode() : 0);
        if (taskId != null) {
            tracker.queuedTimestamps.put(taskId, System.currentTimeMillis());
            synchronized (tracker) { tracker.activeTasks++; }
        }
        // The pool receives a SafeRunnable built from the command and 0, not the command itself.
        super.execute(new SafeRunnable(command, 0));
    }

    @Override
    public final Object submitAndGet(Task2 task) {
        // The task must be non-null, because its hash code is read before any other step.
        String taskId = String.valueOf(task.hashCode());
        if (taskId != null) {
            tracker.queuedTimestamps.put(taskId, System.currentTimeMillis());
            synchronized (tracker) { tracker.activeTasks++; }
        }
        return super.submitAndGet(task);
    }
}
