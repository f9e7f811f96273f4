/*
 * Suspending wrapper that runs the given action once, directly in the caller's coroutine.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

suspend fun accountTaggingAction(
    view: View,
    action: () -> Unit
) {
    action()
}
