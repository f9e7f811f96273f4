/*
 * Creates a fresh InlineExecutor on every call, as a factory function.
 */
package com.instabug.early_crash.threading

internal object InlineExecutorFactory : () -> InlineExecutor {
    override fun invoke() = InlineExecutor()
}
