/*
 * Invoking the task calls ActivityCompanion's resolver() and then inserts its SdkEvent into
 * FontProviderResolver's cache.
 */
package com.instabug.library.diagnostics.sdkEvents

import locator.ActivityCompanion
import model.SdkEvent
import resolver.FontProviderResolver

internal class SdkEventStoreTask(
    private val owner: SdkEvents,
    private val event: SdkEvent
) : () -> Unit {
    override fun invoke() {
        storeEvent()
    }

    private fun storeEvent() {
        ActivityCompanion.instance.resolver()
        // String literals are interned, so any block that synchronizes on this same literal is
        // serialized with the insert.
        synchronized("sdk_events_lock") {
            FontProviderResolver.cache().insert(event)
        }
    }
}
