package com.instabug.library.sessionV3.manager

import session.data.AppForegroundChecker
import sessiondata.SessionLogger

/**
 * Returns the shared object, not a new instance.
 */
internal object SessionLoggerProvider: () -> SessionLogger {
    override fun invoke(): SessionLogger {
        return AppForegroundChecker
    }
}
