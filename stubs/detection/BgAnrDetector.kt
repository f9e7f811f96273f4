/*
 * Stand-in for the bug-report SDK's background ANR detector (detection.BgAnrDetector, in no file): once started, a
 * watchdog thread that asks the main thread to answer every five seconds and logs when it did not.
 */
package detection

import android.os.Handler
import android.os.Looper
import logging.DebugLog
import java.util.concurrent.atomic.AtomicBoolean

class BgAnrDetector private constructor() {
    private var watchdog: Thread? = null

    @Synchronized
    fun start() {
        if (watchdog != null) return
        watchdog = Thread({ watch() }, "bg-anr-watchdog").apply {
            isDaemon = true
            start()
        }
    }

    private fun watch() {
        val mainHandler = Handler(Looper.getMainLooper())
        while (true) {
            val answered = AtomicBoolean(false)
            mainHandler.post { answered.set(true) }
            Thread.sleep(5000)
            if (!answered.get()) DebugLog.logDebug("ANRs-V2 -> the main thread did not answer for 5 seconds")
        }
    }

    companion object {
        private val instance = BgAnrDetector()

        @JvmStatic
        fun getInstance() = instance
    }
}
