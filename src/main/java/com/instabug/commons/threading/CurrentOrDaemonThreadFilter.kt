/*
 * Thread predicate accepting the constructor's thread or any candidate isMainThread() accepts.
 */
package com.instabug.commons.threading

private class CurrentOrDaemonThreadFilter(private val thread: Thread) : (Thread) -> Boolean {
    override fun invoke(candidate: Thread) = candidate.isMainThread() || candidate == thread
}
