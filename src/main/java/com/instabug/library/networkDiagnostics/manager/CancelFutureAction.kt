/*
 * Stops the manager's scheduled dump without interrupting a run already in progress, clears the
 * handle, then writes the dump to cache right away.
 */
package com.instabug.library.networkDiagnostics.manager

internal class CancelFutureAction(private val manager: NetworkDiagnosticsManager) : () -> Unit {

    private fun cancelFuture() {
        manager.dumpFuture?.cancel(false)
        manager.dumpFuture = null
        manager.dumpToCache()
    }

    override fun invoke() {
        cancelFuture()
    }
}
