/*
 * Stand-in for the bug-report SDK's pending directory operations (package ops, in no file): an operation waiting on
 * an ordered executor under its key, and the task that runs it there.
 */
package ops

import com.instabug.library.util.threading.OrderedExecutor
import logging.DebugLog

class PendingOperation(ordered: OrderedExecutor, val key: String, val operation: Runnable) {
    val executor = KeyedExecutor(ordered)
}

class KeyedExecutor(private val ordered: OrderedExecutor) {
    fun execute(key: String, task: Runnable) = ordered.executeOrdered(key, task)
}

class OperationRunnable(private val pending: PendingOperation, private val ownerId: Int, private val code: Int) : Runnable {
    override fun run() {
        DebugLog.logVerbose("Running ${pending.key} operation $code of $ownerId")
        pending.operation.run()
    }
}
