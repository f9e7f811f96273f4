/*
 * Stand-in for the bug-report SDK's crash-module log functions of package diagnostics (P19), in no
 * file: only logDebug, which its callers call, handing on to the copy's InstabugUtils.logDebug under
 * the crash module's tag ("IBG-CR", as the copy's bganr files write it).
 */
package diagnostics

import com.instabug.library.util.InstabugUtils

fun logDebug(message: String) = InstabugUtils.logDebug("IBG-CR", message)
