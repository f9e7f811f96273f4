package logging

import com.instabug.library.util.InstabugUtils

/** The APM's log under its tag: level 0 an error (with its throwable), 1 a warning, any other a debug line. */
fun log(level: Int, message: String, error: Throwable? = null) = when (level) {
    0 -> if (error != null) InstabugUtils.logErrorWithException("IBG-APM", message, error)
    else InstabugUtils.logError("IBG-APM", message)
    1 -> InstabugUtils.logWarning("IBG-APM", message)
    else -> InstabugUtils.logDebug("IBG-APM", message)
}
