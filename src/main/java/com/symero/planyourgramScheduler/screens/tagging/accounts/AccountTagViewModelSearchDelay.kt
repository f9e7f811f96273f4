/*
 * Suspends 200 ms, then refreshes the view model's combined tags.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts

import kotlinx.coroutines.delay

internal suspend fun AccountTagViewModel.updateCombinedTagsAfterSearchDelay() {
    delay(200)
    updateCombinedTags()
}
