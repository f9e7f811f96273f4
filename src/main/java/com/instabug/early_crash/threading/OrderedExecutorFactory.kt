/*
 * Wraps ThreadPoolManager's shared ordered executor in a new EarlyCrashCacheExecutor on each call.
 */
package com.instabug.early_crash.threading

import com.instabug.library.util.threading.ThreadPoolManager

internal object OrderedExecutorFactory : () -> EarlyCrashCacheExecutor {
    override fun invoke() = EarlyCrashCacheExecutor(
        ThreadPoolManager.getInstance().orderedExecutor
    )
}
