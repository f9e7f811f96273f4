/*
 * Scrolls the list view toward an emitted index, deferring the work by 300 ms through a
 * CreatePageRunnable posted on the list view.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.jvm.internal.Lambda

internal class ObserveLambda22(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        activity.binding.listView.postDelayed(CreatePageRunnable(activity, it, 1), 300L)
    }

    companion object {
        private fun scrollToPositionBody(activity: CreatePageActivity, i: Int?) {
            val recyclerView = activity.binding.listView

            // A null index throws here because it is forced non-null; smoothScrollToPosition
            // animates toward the position instead of jumping.
            recyclerView.smoothScrollToPosition(i!!)
        }

        fun scrollToPosition(activity: CreatePageActivity, i: Int?) =
            scrollToPositionBody(activity, i)
    }
}
