/*
 * Stand-in for the bug-report SDK's repro screenshots directory (com.instabug.library.ReproScreenshotsDirectory, in
 * no file): the sessions' repro step screenshots, a folder a session, watched as the crash module's session cache
 * is; its watchers' changes run in order on the SDK's ordered executor.
 */
package com.instabug.library

import com.instabug.commons.caching.SessionsCacheDirectory
import com.instabug.library.util.threading.OrderedExecutor

class ReproScreenshotsDirectory(val executor: OrderedExecutor) : SessionsCacheDirectory("repro-screenshots")
