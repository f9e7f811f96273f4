/*
 * Click handler that copies the list item's hashtag set by calling copySet on a
 * HashtagListSuggestedNonPostsFragment.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSuggestedNonPostCopyTags(
        private val listItem: HashTagSetListItemView,
        private val behavior: SavedHashtagsEvents):
        (View) -> Unit {

    /**
     * Ignored when setModel is null.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as HashtagListSuggestedNonPostsFragment).copySet(set)
        }
    }
}
