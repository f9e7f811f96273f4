/*
 * Thread predicate accepting only threads whose state is TERMINATED, meaning already finished.
 */
package com.instabug.commons.threading

private object TerminatedThreadFilter : (Thread) -> Boolean {
    override fun invoke(candidate: Thread) = candidate.state == Thread.State.TERMINATED
}
