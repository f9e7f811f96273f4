/*
 * Collects eventFlow into CreatePageFlowCollector, passing on only the latest event once 500 ms
 * pass with no newer one.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart

@OptIn(FlowPreview::class)
private suspend fun CreatePageViewModel.subscribeValidationMediasEvent() {
    eventFlow
        .debounce(500L)
        .onStart {
            // Runs when collection starts, before any event is debounced.
            publishVideoMedia()
        }
        .collect(CreatePageFlowCollector(this, 1))
}
