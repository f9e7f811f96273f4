/*
 * Shared action that takes no arguments and does nothing when invoked.
 */
package com.instabug.library.util

object NoOpAction : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
