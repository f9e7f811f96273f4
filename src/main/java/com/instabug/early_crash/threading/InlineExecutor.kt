/*
 * Runs every job directly on the caller's thread, even through executeAsync.
 */
package com.instabug.early_crash.threading

internal class InlineExecutor : CacheExecutor {
    override fun executeAsync(job: () -> Unit) {
        job()
    }

    override fun executeSync(job: () -> Any?): Any? {
        return job()
    }
}
