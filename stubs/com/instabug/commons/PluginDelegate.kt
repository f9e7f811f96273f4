/*
 * Stand-in for the bug-report SDK's crash-module plugin hooks (com.instabug.commons.PluginDelegate, in no file): what
 * the crash module's feature plugins (the background ANR plugin, the fatal hangs manager) answer: the plugin's start
 * with the application's context, the SDK's start, wake, sleep and stop, its context ready, and its core events (the
 * start and the sleep do nothing unless the plugin answers them).
 */
package com.instabug.commons

import android.content.Context
import sdkevents.SdkCoreEvent

interface PluginDelegate {
    fun onPluginStart(context: Context)

    fun onStart() {}

    fun onWake()

    fun onSleep() {}

    fun onStop()

    fun onContextReady(context: Context)

    fun onSdkCoreEvent(sdkCoreEvent: SdkCoreEvent)
}
