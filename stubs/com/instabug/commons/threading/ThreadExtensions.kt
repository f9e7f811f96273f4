/*
 * Stand-in for the bug-report SDK's thread extensions (in no file; their Java statics are the copy's
 * BaseNetworkRequest, which these hand on to) and the stack trace details its builder actions read.
 */
package com.instabug.commons.threading

import org.json.JSONObject

fun Thread.isMainThread(): Boolean = BaseNetworkRequest.isMainThread(this)

fun threadToJson(thread: Thread): JSONObject = BaseNetworkRequest.threadToJson(thread)

/** The trace and its dropped frames' count; without dropFrames every frame is kept. */
@Suppress("UNCHECKED_CAST")
fun Thread.formatStackTrace(droppedFrameLimit: Int, dropFrames: Boolean): Pair<String, Int> =
    BaseNetworkRequest.formatStackTrace(this, if (dropFrames) droppedFrameLimit else -1, false, null, 6)
        as Pair<String, Int>

class StackTraceDetails(val message: String?)
