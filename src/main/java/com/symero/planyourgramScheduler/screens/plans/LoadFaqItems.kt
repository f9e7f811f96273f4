/*
 * Reads FAQ text on the IO dispatcher, parses it on Default, then fills plansAdapter with the
 * parsed list.
 */
package com.symero.planyourgramScheduler.screens.plans

import adapters.setItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlansActivity.loadFaqItems() {
    withContext(Dispatchers.IO) {
        readFaqRawText()
    }.let { rt ->
        withContext(Dispatchers.Default) {
            parseFaqItems(rt)
        }
    }.let {
        // Runs back in the caller's context once both withContext blocks have returned.
        plansAdapter.setItems(it)
    }
}
