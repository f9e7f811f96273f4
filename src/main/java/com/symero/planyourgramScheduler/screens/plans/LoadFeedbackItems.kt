/*
 * Reads feedback text on the IO dispatcher, parses it with parseFeedback on Default, then fills
 * advantagesPagerAdapter with the result.
 */
package com.symero.planyourgramScheduler.screens.plans

import adapters.setItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlansActivity.loadFeedbackItems() {
    withContext(Dispatchers.IO) {
        readFeedbackRawText()
    }.let { rt ->
        withContext(Dispatchers.Default) {
            parseFeedback(rt)
        }
    }.let {
        // Runs back in the caller's context once both withContext blocks have returned.
        advantagesPagerAdapter.setItems(it)
    }
}
