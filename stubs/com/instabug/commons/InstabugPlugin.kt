/*
 * Stand-in for the bug-report SDK's crash-module plugin (com.instabug.commons.InstabugPlugin, in no file) as the
 * copy's plugins answer it: the early crashes handler's hooks (the application's start, stop, pause, attach, resume
 * with a context, the SDK's core events) and the ANR plugin delegate's (its start and initialization with a context,
 * its stop, its detector's stop, its wake, the SDK's core events). Each hook does nothing unless a plugin answers it.
 */
package com.instabug.commons

import android.content.Context
import coreevents.CoreEvent
import sdkevents.SdkCoreEvent

interface InstabugPlugin {
    fun onStart() {}

    fun onStop() {}

    fun onPause() {}

    fun onAttach(context: Context) {}

    fun onResume(context: Context) {}

    fun onEvent(sdkCoreEvent: CoreEvent) {}

    fun start(context: Context) {}

    fun initialize(context: Context) {}

    fun stop() {}

    fun stopDetector() {}

    fun wake() {}

    fun onSdkCoreEvent(sdkCoreEvent: SdkCoreEvent) {}
}
