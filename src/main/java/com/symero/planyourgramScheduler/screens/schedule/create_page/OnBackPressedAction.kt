package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

/** Click handler of the back button: forwards to the activity's back-press dispatcher. */
internal suspend fun CreatePageActivity.onBackPressedAction(view: View) {
    // Goes through the dispatcher, so registered back callbacks get first chance to handle it.
    onBackPressedDispatcher.onBackPressed()
}
