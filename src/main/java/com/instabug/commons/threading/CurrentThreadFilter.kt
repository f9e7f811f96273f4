/*
 * Thread predicate accepting only the exact thread given at construction.
 */
package com.instabug.commons.threading

private class CurrentThreadFilter(private val thread: Thread) : (Thread) -> Boolean {
    override fun invoke(candidate: Thread) = candidate == thread
}
