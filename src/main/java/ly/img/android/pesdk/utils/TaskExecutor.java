/*
 * Runs grouped tasks for a KeyedThreadPoolExecutor supervisor and, after each BaseGroupedTask
 * finishes, updates the supervisor's per-group bookkeeping and passes the supervisor to its own
 * execute so it can schedule more work. Exclusive tasks clear their group's latest-task slot and
 * drop the group from the key queue; other tasks leave their group's queue and put the group back
 * in the key queue while tasks still wait. Locks are always taken outer first (latestLock or
 * queueLock, then keyLock), and the thread's read holds are released before each write lock and
 * restored after.
 */
package ly.img.android.pesdk.utils;

import java.util.Queue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TaskExecutor extends ThreadPoolExecutor {

    public final KeyedThreadPoolExecutor supervisor;

    public TaskExecutor(KeyedThreadPoolExecutor supervisor) {
        // Core size 0 with a SynchronousQueue hands each task straight to an idle or new thread,
        // up to Integer.MAX_VALUE threads; idle threads end after 5 units of
        // ThreadUtils.keepAliveUnit.
        super(0, Integer.MAX_VALUE, 5L, ThreadUtils.keepAliveUnit, new SynchronousQueue<Runnable>());
        this.supervisor = supervisor;
    }

    @Override
    public final void afterExecute(Runnable task, Throwable thr) {
        super.afterExecute(task, thr);
        // Tasks of other types get only the base handling.
        if (task instanceof BaseGroupedTask) {
            BaseGroupedTask groupedTask = (BaseGroupedTask) task;
            boolean exclusive = groupedTask.isExclusive();
            KeyedThreadPoolExecutor supervisor = this.supervisor;
            String groupId = groupedTask.groupId;
            if (exclusive) {
                ReentrantReadWriteLock runningLock = supervisor.latestLock;
                ReentrantReadWriteLock.ReadLock readLock = runningLock.readLock();
                // Read holds have to be released before the write lock can be taken.
                int readHoldCount = runningLock.getWriteHoldCount() == 0 ? runningLock.getReadHoldCount() : 0;
                for (int i = 0; i < readHoldCount; i++) {
                    readLock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = runningLock.writeLock();
                writeLock.lock();
                try {
                    AtomicReference reference = (AtomicReference) supervisor.latestByKey.get(groupId);
                    boolean released = false;
                    if (reference != null) {
                        while (true) {
                            // Clears the slot only while it still holds this task; the loop ends
                            // once the slot is cleared or holds another task, so a newer task of
                            // the group stays in place.
                            if (reference.compareAndSet(groupedTask, null)) {
                                released = true;
                                break;
                            }
                            if (reference.get() != groupedTask) {
                                break;
                            }
                        }
                    }
                    // Only a task that cleared its own slot frees the group and reschedules the
                    // supervisor.
                    if (released) {
                        ReentrantReadWriteLock keyLock = supervisor.keyLock;
                        ReentrantReadWriteLock.ReadLock innerReadLock = keyLock.readLock();
                        // A thread cannot upgrade a read hold of a ReentrantReadWriteLock to its
                        // write lock, so the key lock's read holds are dropped here as well.
                        int innerReadHoldCount = keyLock.getWriteHoldCount() == 0 ? keyLock.getReadHoldCount() : 0;
                        for (int i = 0; i < innerReadHoldCount; i++) {
                            innerReadLock.unlock();
                        }
                        ReentrantReadWriteLock.WriteLock innerWriteLock = keyLock.writeLock();
                        innerWriteLock.lock();
                        try {
                            supervisor.keyQueue.remove(groupId);
                        } finally {
                            // Read holds are taken again before the write lock is released, a
                            // downgrade ReentrantReadWriteLock allows, so the caller ends up
                            // holding what it held before.
                            for (int i = 0; i < innerReadHoldCount; i++) {
                                innerReadLock.lock();
                            }
                            innerWriteLock.unlock();
                        }
                        supervisor.execute(supervisor);
                    }
                } finally {
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.lock();
                    }
                    writeLock.unlock();
                }
            } else {
                ReentrantReadWriteLock queueLock = supervisor.queueLock;
                ReentrantReadWriteLock.ReadLock readLock = queueLock.readLock();
                int readHoldCount = queueLock.getWriteHoldCount() == 0 ? queueLock.getReadHoldCount() : 0;
                for (int i = 0; i < readHoldCount; i++) {
                    readLock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = queueLock.writeLock();
                writeLock.lock();
                try {
                    Queue queue = (Queue) supervisor.queuesByKey.get(groupId);
                    if (queue != null) {
                        // Removes the head of the group's queue once this task has finished.
                        queue.poll();
                    }
                    ReentrantReadWriteLock runningLock = supervisor.keyLock;
                    ReentrantReadWriteLock.ReadLock innerReadLock = runningLock.readLock();
                    int innerReadHoldCount = runningLock.getWriteHoldCount() == 0 ? runningLock.getReadHoldCount() : 0;
                    for (int i = 0; i < innerReadHoldCount; i++) {
                        innerReadLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock innerWriteLock = runningLock.writeLock();
                    innerWriteLock.lock();
                    try {
                        // The group's key is scheduled again while a task of it waits, and the
                        // supervisor rescheduled, while the key lock is still held for writing.
                        if (queue != null && !queue.isEmpty()) {
                            supervisor.keyQueue.add(groupId);
                        }
                        // Runs on every non-exclusive completion, even when no task of the group
                        // waits.
                        supervisor.execute(supervisor);
                    } finally {
                        for (int i = 0; i < innerReadHoldCount; i++) {
                            innerReadLock.lock();
                        }
                        innerWriteLock.unlock();
                    }
                } finally {
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.lock();
                    }
                    writeLock.unlock();
                }
            }
        }
    }
}
