/*
 * Returns the AppForegroundChecker singleton typed as a CollectionClickListener, the same instance
 * on each call.
 */
package com.instabug.library.sessionV3.manager

import session.data.AppForegroundChecker
import session.data.CollectionClickListener

internal object SessionLoggerProvider: () -> CollectionClickListener {
    override fun invoke(): CollectionClickListener {
        return AppForegroundChecker.INSTANCE
    }
}
