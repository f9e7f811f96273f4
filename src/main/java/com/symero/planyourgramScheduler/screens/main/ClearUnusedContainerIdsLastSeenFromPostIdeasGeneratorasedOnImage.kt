/*
 * Clears the account's stored last-seen container ids for the post-ideas image generator.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlinx.coroutines.coroutineScope

suspend fun MainViewModel.clearUnusedContainerIdsLastSeenFromPostIdeasGeneratorasedOnImage() = coroutineScope {
    account.clearContainerIdsLastSeenForPostIdeasImageGenerator()
}
