/*
 * Thread predicate accepting only candidates for which isMainThread() returns true.
 */
package com.instabug.commons.threading

private object DaemonThreadFilter : (Thread) -> Boolean {
    override fun invoke(candidate: Thread) = candidate.isMainThread()
}
