package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlinx.coroutines.delay

internal suspend fun CreatePageViewModel.notifyMediaRemovedAfterDelay() {
    // Emits the event only after a 300 ms pause, once the calendar page has closed.
    delay(300L)
    mediaRemovedEvent.value = Unit
}
