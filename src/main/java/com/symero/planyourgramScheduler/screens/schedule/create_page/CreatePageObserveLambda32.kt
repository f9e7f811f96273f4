/*
 * On each event, posts CreatePageActionRunnable with code 1 to the scroll view. resetFocus scrolls
 * the view to the bottom and clears the current focus.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

class CreatePageObserveLambda32(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Posting runs the runnable later on the UI thread instead of inside this callback.
        activity.binding.scrollView.post(CreatePageActionRunnable(activity, 1))
    }

    companion object {
        fun resetFocus(activity: CreatePageActivity) {
            activity.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            // currentFocus is null when no view has focus, and the safe call then does nothing.
            activity.currentFocus?.clearFocus()
        }
    }
}
