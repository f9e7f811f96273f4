/*
 * Click handler that copies the list item's hashtag set by calling copySet on a
 * HashtagListDashboardSuggestedFragment.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class DashboardSuggestedCopyTags(
        private val listItem: HashTagSetListItemView,
        private val behavior: HashtagSelectionEvents):
        (View) -> Unit {

    /**
     * Skips the copy when no set model is bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as HashtagListDashboardSuggestedFragment).copySet(set)
        }
    }
}
