/*
 * Stand-in for the bug-report SDK's crash-module plugin (com.instabug.commons.InstabugPlugin, in no file) as the
 * copy's early crashes handler answers it: the application's lifecycle (start, stop, pause, attach, resume with a
 * context) and the SDK's core events.
 */
package com.instabug.commons

import android.content.Context
import coreevents.CoreEvent

interface InstabugPlugin {
    fun onStart()

    fun onStop()

    fun onPause()

    fun onAttach(context: Context)

    fun onResume(context: Context)

    fun onEvent(sdkCoreEvent: CoreEvent)
}
