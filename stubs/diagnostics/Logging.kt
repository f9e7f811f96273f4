/*
 * Stand-in for the bug-report SDK's crash-module log functions of package diagnostics, in no
 * file: only those its callers call, handing on to the copy's InstabugUtils under the crash module's
 * tag ("IBG-CR", as the copy's bganr files write it): logDebug, and a failed step's outcome logged as
 * an error (with its throwable when asked) by reportError, or replaced by a default by getOrReportError.
 */
package diagnostics

import com.instabug.library.util.InstabugUtils

fun logDebug(message: String) = InstabugUtils.logDebug("IBG-CR", message)

fun <T> Result<T>.reportError(message: String, withThrowable: Boolean = true): Result<T> = also {
    val error = exceptionOrNull() ?: return@also
    if (withThrowable) InstabugUtils.logErrorWithException("IBG-CR", "$message: ${error.message}", error)
    else InstabugUtils.logError("IBG-CR", "$message: ${error.message}")
}

fun <T> Result<T>.getOrReportError(default: T, message: String, withThrowable: Boolean = true): T =
    reportError(message, withThrowable).getOrDefault(default)
