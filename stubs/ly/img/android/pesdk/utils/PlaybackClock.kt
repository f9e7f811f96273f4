/*
 * Stand-in for the photo editor SDK's playback clock (not served, not in the tree): a position in a
 * video's time range, in nanoseconds. Paused, it holds its base time; running (`looping`), it moves on with
 * the wall clock from its anchor and wraps around inside the range (an end of 0 or less: no end).
 */
package ly.img.android.pesdk.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class PlaybackClock {
    val lock = ReentrantReadWriteLock()

    var rangeStart = 0L
        private set
    var rangeEnd = -1L
        private set

    /** The position at the anchor. */
    var baseTime = 0L
        private set
    private var anchorNano = System.nanoTime()

    var looping = false
        set(value) = lock.write {
            if (value && !field) anchorNano = System.nanoTime()
            if (!value && field) baseTime = position
            field = value
        }

    var position: Long
        get() = lock.read {
            if (!looping) baseTime else wrap(baseTime + (System.nanoTime() - anchorNano))
        }
        set(value) = lock.write {
            baseTime = value
            anchorNano = System.nanoTime()
        }

    fun setRange(start: Long, end: Long) = lock.write {
        rangeStart = start
        rangeEnd = end
        baseTime = wrap(baseTime)
    }

    fun pauseAt(time: Long) = lock.write {
        looping = false
        baseTime = time
    }

    /** Anchors the clock now at the given offset from the range's start. */
    fun resetAnchor(offset: Long) = lock.write {
        baseTime = rangeStart + offset
        anchorNano = System.nanoTime()
    }

    private fun wrap(time: Long): Long {
        if (time < rangeStart) return rangeStart
        if (rangeEnd <= rangeStart) return time
        return rangeStart + (time - rangeStart) % (rangeEnd - rangeStart)
    }
}
