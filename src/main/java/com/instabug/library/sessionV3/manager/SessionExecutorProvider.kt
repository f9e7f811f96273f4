/*
 * Supplies the single-thread executor named v3-session, the same name that both rating dialog
 * builders request.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.util.threading.ThreadPoolManager
import java.util.concurrent.Executor

internal object SessionExecutorProvider: () -> Executor {
    override fun invoke(): Executor {
        return ThreadPoolManager.getSingleThreadExecutor("v3-session")
    }
}
