/*
 * Sorts grouped tasks into per-group lanes and hands them to a separate worker executor, one task
 * per pass. Each run pass polls one submitted task from taskQueue. An exclusive task replaces the
 * group's newest pending exclusive task in latestByKey. Any other task joins the group's FIFO in
 * queuesByKey. In both cases the group id enters keyQueue when the group newly has work. The pass
 * then polls group ids until one yields a task and dispatches it. A pass that took or dispatched a
 * task resubmits itself to this single-thread pool, so passes repeat until one finds nothing.
 */
package ly.img.android.pesdk.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class KeyedThreadPoolExecutor extends ThreadPoolExecutor implements Runnable {
    /**
     * Tasks waiting to be sorted into groups; each run pass polls at most one of them, under
     * taskLock.
     */
    public final SimpleQueue taskQueue;
    /**
     * Group id to an AtomicReference holding that group's newest exclusive task; an older one
     * still waiting is overwritten, not kept.
     */
    public final HashMap latestByKey;
    public final ReentrantReadWriteLock taskLock;
    /**
     * Runs the dispatched tasks themselves; this pool only runs the sorting and dispatch passes.
     */
    public final TaskExecutor worker;
    public final ReentrantReadWriteLock queueLock;
    /**
     * Group ids with work to dispatch, in the order they became ready; guarded by keyLock.
     */
    public final SimpleQueue keyQueue;
    public final ReentrantReadWriteLock keyLock;
    public final ReentrantReadWriteLock latestLock;
    /**
     * Group id to the FIFO of that group's non-exclusive tasks; guarded by queueLock.
     */
    public final HashMap queuesByKey;

    public KeyedThreadPoolExecutor() {
        // Core size 0 and maximum 1 with an unbounded queue: ThreadPoolExecutor still starts a
        // thread when none is running, so passes run one at a time, and the idle thread ends after
        // 5 keepAliveUnit.
        super(0, 1, 5L, ThreadUtils.keepAliveUnit, new LinkedBlockingQueue());
        this.taskLock = new ReentrantReadWriteLock(true);
        this.keyLock = new ReentrantReadWriteLock(true);
        this.queueLock = new ReentrantReadWriteLock(true);
        this.latestLock = new ReentrantReadWriteLock(true);
        this.taskQueue = new SimpleQueue();
        this.keyQueue = new SimpleQueue();
        this.queuesByKey = new HashMap();
        this.latestByKey = new HashMap();
        this.worker = new TaskExecutor(this);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return super.awaitTermination(timeout, unit);
    }

    @Override
    public final void run() {
        try {
            ReentrantReadWriteLock.ReadLock taskReadLock = this.taskLock.readLock();
            taskReadLock.lock();
            BaseGroupedTask task;
            try {
                task = (BaseGroupedTask) this.taskQueue.poll();
            } finally {
                taskReadLock.unlock();
            }
            HashMap latestByKey = this.latestByKey;
            HashMap queuesByKey = this.queuesByKey;
            ReentrantReadWriteLock latestRWLock = this.latestLock;
            ReentrantReadWriteLock queueRWLock = this.queueLock;
            ReentrantReadWriteLock keyRWLock = this.keyLock;
            SimpleQueue keyQueue = this.keyQueue;
            boolean dispatched = false;
            boolean hadTask;
            if (task == null) {
                hadTask = false;
            } else {
                String groupId = task.groupId;
                // Exclusive tasks collapse, so only the newest one per group is left to dispatch.
                if (task.isExclusive()) {
                    // read holds of this thread are released so the write lock can be taken, and restored afterwards
                    ReentrantReadWriteLock.ReadLock latestReadLock = latestRWLock.readLock();
                    int latestReadHolds = latestRWLock.getWriteHoldCount() == 0 ? latestRWLock.getReadHoldCount() : 0;
                    for (int i = 0; i < latestReadHolds; i++) {
                        latestReadLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock latestWriteLock = latestRWLock.writeLock();
                    latestWriteLock.lock();
                    try {
                        Object latestRef = latestByKey.get(groupId);
                        if (latestRef == null) {
                            latestRef = new AtomicReference();
                            latestByKey.put(groupId, latestRef);
                        }
                        BaseGroupedTask previous = (BaseGroupedTask) ((AtomicReference) latestRef).getAndSet(task);
                        // previous null means the group has had no exclusive task yet. previous
                        // marked means that task was already dispatched, so the key must be queued
                        // again. An unmarked previous is still waiting with its key already in
                        // keyQueue, and the new task simply takes its place.
                        if (previous == null || previous.marked) {
                            ReentrantReadWriteLock.ReadLock keyReadLock = keyRWLock.readLock();
                            int keyReadHolds = keyRWLock.getWriteHoldCount() == 0 ? keyRWLock.getReadHoldCount() : 0;
                            for (int i = 0; i < keyReadHolds; i++) {
                                keyReadLock.unlock();
                            }
                            ReentrantReadWriteLock.WriteLock keyWriteLock = keyRWLock.writeLock();
                            // keyLock's write lock is taken while latestLock's is held; the other
                            // branch nests keyLock inside queueLock in the same way.
                            keyWriteLock.lock();
                            try {
                                keyQueue.add(groupId);
                            } finally {
                                for (int i = 0; i < keyReadHolds; i++) {
                                    keyReadLock.lock();
                                }
                                keyWriteLock.unlock();
                            }
                        }
                    } finally {
                        for (int i = 0; i < latestReadHolds; i++) {
                            latestReadLock.lock();
                        }
                        latestWriteLock.unlock();
                    }
                } else {
                    ReentrantReadWriteLock.ReadLock queueReadLock = queueRWLock.readLock();
                    int queueReadHolds = queueRWLock.getWriteHoldCount() == 0 ? queueRWLock.getReadHoldCount() : 0;
                    for (int i = 0; i < queueReadHolds; i++) {
                        queueReadLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock queueWriteLock = queueRWLock.writeLock();
                    queueWriteLock.lock();
                    try {
                        Object groupQueue = queuesByKey.get(groupId);
                        if (groupQueue == null) {
                            groupQueue = new LinkedBlockingQueue();
                            queuesByKey.put(groupId, groupQueue);
                        }
                        ((Queue) groupQueue).add(task);
                        ReentrantReadWriteLock.ReadLock keyReadLock = keyRWLock.readLock();
                        int keyReadHolds = keyRWLock.getWriteHoldCount() == 0 ? keyRWLock.getReadHoldCount() : 0;
                        for (int i = 0; i < keyReadHolds; i++) {
                            keyReadLock.unlock();
                        }
                        ReentrantReadWriteLock.WriteLock keyWriteLock = keyRWLock.writeLock();
                        keyWriteLock.lock();
                        try {
                            // Example: adding to an empty queue gives size 1 and queues the key,
                            // while adding a second task gives size 2 and queues nothing more.
                            Collection collection = (Queue) queuesByKey.get(groupId);
                            // the key is only scheduled when the first task of its group is waiting
                            if (collection != null && collection.size() == 1) {
                                keyQueue.add(groupId);
                            }
                        } finally {
                            for (int i = 0; i < keyReadHolds; i++) {
                                keyReadLock.lock();
                            }
                            keyWriteLock.unlock();
                        }
                    } finally {
                        for (int i = 0; i < queueReadHolds; i++) {
                            queueReadLock.lock();
                        }
                        queueWriteLock.unlock();
                    }
                }
                hadTask = true;
            }
            // Keys are polled until one yields a task; a key with no task behind it is dropped and
            // the next is tried.
            while (true) {
                ReentrantReadWriteLock.ReadLock keyReadLock = keyRWLock.readLock();
                keyReadLock.lock();
                String key;
                try {
                    key = (String) keyQueue.poll();
                } finally {
                    keyReadLock.unlock();
                }
                if (key == null) {
                    break;
                }
                ReentrantReadWriteLock.ReadLock queueReadLock = queueRWLock.readLock();
                queueReadLock.lock();
                BaseGroupedTask next = null;
                BaseGroupedTask head;
                try {
                    Queue queue = (Queue) queuesByKey.get(key);
                    if (queue != null) {
                        // The head is peeked, not removed, so it stays in its group's queue.
                        head = (BaseGroupedTask) queue.peek();
                    } else {
                        head = null;
                    }
                } finally {
                    queueReadLock.unlock();
                }
                // A group's FIFO wins; the newest exclusive task is used only when that queue is
                // empty or absent.
                if (head == null) {
                    ReentrantReadWriteLock.ReadLock latestReadLock = latestRWLock.readLock();
                    latestReadLock.lock();
                    BaseGroupedTask latest;
                    try {
                        AtomicReference latestRef = (AtomicReference) latestByKey.get(key);
                        if (latestRef != null) {
                            latest = (BaseGroupedTask) latestRef.get();
                        } else {
                            latest = null;
                        }
                    } finally {
                        latestReadLock.unlock();
                    }
                    if (latest != null) {
                        // Marking records the dispatch, so the next exclusive submission for this
                        // group queues the key again.
                        latest.marked = true;
                        next = latest;
                    }
                } else {
                    next = head;
                }
                if (next == null) {
                    continue;
                }
                while (true) {
                    try {
                        // A rejection by worker is retried every millisecond until the task is
                        // accepted; an interrupt during the sleep escapes through the outer catch.
                        this.worker.execute(next);
                        dispatched = true;
                        break;
                    } catch (RejectedExecutionException e) {
                        Thread.sleep(1L);
                    }
                }
                // At most one task is dispatched per pass; the remaining keys wait for the next
                // pass.
                break;
            }
            // A pass that neither took nor dispatched a task ends the cycle; any other pass
            // resubmits this runnable so the queues keep draining.
            if (hadTask || dispatched) {
                execute(this);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The generic cast is erased, so a checked exception leaves without being declared or wrapped;
     * the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
