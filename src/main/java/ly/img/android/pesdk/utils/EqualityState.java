/*
 * Keeps a time position shared across threads and guards it with one fair read-write lock: readers
 * call currentPosition, and writers change the position, the range or the clock anchor. In looping
 * mode the position advances with System.nanoTime from an anchor and wraps inside the range.
 * Otherwise it is a fixed baseTime held inside the range. Each writer first releases its own
 * thread's read holds before it takes the write lock, so a thread that is already reading can
 * still write.
 */
package ly.img.android.pesdk.utils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EqualityState {
    /**
     * Position added to the time elapsed since anchorNanos in looping mode; seekTo and resetAnchor
     * set it.
     */
    public long elapsedOffset;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    /**
     * System.nanoTime reading taken by resetAnchor; looping positions count from this moment.
     */
    public long anchorNanos;
    /**
     * end minus start from setRange; zero or less means no wrap and no upper bound.
     */
    public long rangeLength;
    /**
     * Selects the clock-driven branch of currentPosition; setPosition clears it.
     */
    public boolean looping;
    public long rangeStart;
    public long baseTime;

    public final long currentPosition() {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            long position;
            if (this.looping) {
                // Example: rangeStart 100, rangeLength 50, 70 elapsed and offset 0 gives 70 % 50 =
                // 20, so the result is 120; a length of 0 or less skips the modulo and the
                // position grows without bound.
                position = this.rangeLength > 0 ? ((System.nanoTime() - this.anchorNanos) + this.elapsedOffset) % this.rangeLength : (System.nanoTime() - this.anchorNanos) + this.elapsedOffset;
                position += this.rangeStart;
            } else if (this.rangeLength > 0) {
                // Example: with range 100 to 150, baseTime 170 clamps to 150 and baseTime 40 to
                // 100.
                position = MathUtils.clamp(this.baseTime, this.rangeStart, this.rangeStart + this.rangeLength);
            } else {
                // With no positive length only the lower bound applies, so baseTime 40 with
                // rangeStart 100 gives 100.
                position = Math.max(this.baseTime, this.rangeStart);
            }
            return position;
        } finally {
            readLock.unlock();
        }
    }

    public final void setPosition(long position) {
        ReentrantReadWriteLock rw = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = rw.readLock();
        // read holds of this thread are released so the write lock can be taken, and restored afterwards
        int readHolds = rw.getWriteHoldCount() == 0 ? rw.getReadHoldCount() : 0;
        for (int i = 0; i < readHolds; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = rw.writeLock();
        writeLock.lock();
        try {
            this.baseTime = position;
            this.looping = false;
        } finally {
            // Read holds are taken back before the write lock is released, so the thread returns
            // to reading without another writer slipping in between.
            for (int i = 0; i < readHolds; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    public final void setRange(long start, long end) {
        ReentrantReadWriteLock rw = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = rw.readLock();
        int readHolds = rw.getWriteHoldCount() == 0 ? rw.getReadHoldCount() : 0;
        for (int i = 0; i < readHolds; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = rw.writeLock();
        writeLock.lock();
        try {
            this.rangeStart = start;
            this.rangeLength = end - start;
        } finally {
            for (int i = 0; i < readHolds; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    public final void resetAnchor(long offset) {
        // The clock is read before waiting for the lock, so the anchor marks the moment of the
        // call, not the moment the lock was won.
        long nanoTime = System.nanoTime();
        ReentrantReadWriteLock rw = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = rw.readLock();
        int readHolds = rw.getWriteHoldCount() == 0 ? rw.getReadHoldCount() : 0;
        for (int i = 0; i < readHolds; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = rw.writeLock();
        writeLock.lock();
        try {
            this.anchorNanos = nanoTime;
            this.elapsedOffset = offset;
        } finally {
            for (int i = 0; i < readHolds; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    public final void seekTo(long position) {
        ReentrantReadWriteLock rw = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = rw.readLock();
        int readHolds = rw.getWriteHoldCount() == 0 ? rw.getReadHoldCount() : 0;
        for (int i = 0; i < readHolds; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = rw.writeLock();
        writeLock.lock();
        try {
            this.baseTime = position;
            // resetAnchor re-enters the write lock this thread already holds; with a nonzero write
            // hold count it releases no read holds. The anchor is set to now, with elapsedOffset
            // equal to position.
            resetAnchor(position);
        } finally {
            for (int i = 0; i < readHolds; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
