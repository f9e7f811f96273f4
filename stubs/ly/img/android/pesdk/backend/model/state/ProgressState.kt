/*
 * Stand-in for the photo editor SDK's progress state (not served, not in the tree): a load runs guarded,
 * LOADING_START before the first one and LOADING_FINISH after the last one still running; an export marks itself
 * running (EXPORT_START once) until its result is ready (EXPORT_FINISH once), and what waited on it is dropped then;
 * a saver that writes in parts tells how many of them are done, a video's saver how far its time is (EXPORT_PROGRESS).
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.DecimalSeriesSum
import ly.img.android.pesdk.utils.TimeRatio
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class ProgressState : ImglyState() {
    private val loads = AtomicInteger()

    @JvmField
    val exportRunning = AtomicBoolean(false)

    @JvmField
    val pendingExports = ArrayList<Any>()

    val loadInProgress: Boolean get() = loads.get() > 0

    /** The part of the export written, from 0 to 1: one fraction, done over total. */
    @JvmField
    val progress = DecimalSeriesSum()

    fun setExportProgress(total: Int, done: Int) = setExportProgress(total.toLong(), done.toLong())

    fun setExportProgress(total: Long, done: Long) {
        synchronized(progress) {
            progress.fractions.clear()
            progress.fractions.add(TimeRatio(done, total))
        }
        dispatchEvent(EXPORT_PROGRESS, false)
    }

    fun <T> guard(block: () -> T): T {
        if (loads.getAndIncrement() == 0) dispatchEvent(LOADING_START, false)
        try {
            return block()
        } finally {
            if (loads.decrementAndGet() == 0) dispatchEvent(LOADING_FINISH, false)
        }
    }

    companion object {
        const val LOADING_START = "ProgressState.LOADING_START"
        const val LOADING_FINISH = "ProgressState.LOADING_FINISH"
        const val EXPORT_PROGRESS = "ProgressState.EXPORT_PROGRESS"
    }
}
