/*
 * Shared action that receives a Thread and ignores it, with no side effects.
 */
package com.instabug.library.util.threading

object ThreadIgnoreAction : (Thread) -> Unit {
    override fun invoke(thread: Thread) {
        /* no-op */
    }
}
