/*
 * Invoking the task builds a DataHubTask from the constant 3, the resolver taken from
 * ActivityCompanion and its SdkEvent. It then submits that task to FontProviderResolver's
 * executor.
 */
package com.instabug.library.diagnostics.sdkEvents

import com.instabug.library.datahub.DataHubTask
import locator.ActivityCompanion
import model.SdkEvent
import resolver.FontProviderResolver

internal class SdkEventDispatchTask(
    private val owner: SdkEvents,
    private val event: SdkEvent
) : () -> Unit {
    override fun invoke() {
        dispatchEvent()
    }

    private fun dispatchEvent() {
        val resolver = ActivityCompanion.instance.resolver()
        FontProviderResolver.executor().execute(DataHubTask(3, resolver, event))
    }
}
