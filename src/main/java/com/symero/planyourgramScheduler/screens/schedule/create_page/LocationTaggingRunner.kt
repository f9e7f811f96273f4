package com.symero.planyourgramScheduler.screens.schedule.create_page

/**
 * Runs the given location tagging [action].
 */
internal suspend fun runLocationTaggingAction(
    action: () -> Unit
) {
    // The action runs directly on the caller's coroutine; nothing here suspends or switches
    // threads.
    action()
}
