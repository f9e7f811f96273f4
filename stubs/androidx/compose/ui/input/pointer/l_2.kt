/*
 * Stand-in for R8's merged androidx.compose.ui.input.pointer.l (in no file) as the bug-report SDK's background ANR
 * plugin calls it: g, an operation on a watched directory (kind 0 removes the watcher, 1 consents on cleansing,
 * 2 adds it); h, that operation pending on an ordered executor under a key; A, a failure the SDK caught, logged
 * under its tag with the message given or else its own.
 */
package androidx.compose.ui.input.pointer

import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.library.util.threading.OrderedExecutor
import ops.PendingOperation

object l_2 {
    @JvmStatic
    fun g(directory: SessionCacheDirectory, receiver: Any?, watcherId: Int, kind: Int): Runnable = Runnable {
        when (kind) {
            0 -> directory.removeWatcher(watcherId)
            1 -> directory.consentOnCleansing(watcherId)
            else -> directory.addWatcher(watcherId)
        }
    }

    @JvmStatic
    fun h(executor: OrderedExecutor, key: String, operation: Runnable) = PendingOperation(executor, key, operation)

    @JvmStatic
    fun A(message: String?, error: Throwable, flags: Int, cause: Throwable, tag: String, reported: Throwable) {
        com.instabug.library.util.h_2.h(tag, message ?: error.message ?: error.toString(), error)
    }
}
