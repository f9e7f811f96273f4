/*
 * Turns an indexed thread into JSON. The result holds threadToJson's fields, a main flag, the
 * formatted stack trace, the dropped-frame count, and whether it is the constructor's crashing
 * thread.
 */
package com.instabug.commons.threading

import org.json.JSONObject

private class ThreadJsonMapper(
    private val thread: Thread,
    private val droppedFrameLimit: Int
) : (Int, Thread) -> JSONObject {
    override fun invoke(index: Int, value: Thread): JSONObject {
        val isCrashedThread = value == thread
        return threadToJson(value)
            .put("isMain", value.isMainThread())
            .run {
                // Frame dropping is requested only for the first thread (index 0) or the crashing
                // thread, with the configured limit.
                val (stackTrace, droppedFrames) = value.formatStackTrace(
                    droppedFrameLimit = droppedFrameLimit,
                    dropFrames = index == 0 || isCrashedThread
                )
                put("stackTrace", stackTrace)
                    .put("droppedFrames", droppedFrames)
                    .put("isCrashing", isCrashedThread)
            }
    }
}
