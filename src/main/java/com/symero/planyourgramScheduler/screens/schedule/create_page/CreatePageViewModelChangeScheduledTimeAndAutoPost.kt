package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlinx.coroutines.delay

internal suspend fun CreatePageViewModel.notifyMediaRemovedAfterDelay() {
    // Emits the removal event only after a 300 ms pause.
    delay(300L)
    mediaRemovedEvent.value = Unit
}
