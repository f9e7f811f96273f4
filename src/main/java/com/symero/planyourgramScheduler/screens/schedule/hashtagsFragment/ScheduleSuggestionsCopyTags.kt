/*
 * Click handler that copies the list item's hashtag set by calling copySet on a
 * HashtagListSuggestedFragment.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSuggestionsCopyTags(
        private val listItem: HashTagSetListItemView,
        private val behavior: SuggestedHashtagsEvents):
        (View) -> Unit {

    /**
     * Skips the copy while no set is bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as HashtagListSuggestedFragment).copySet(set)
        }
    }
}
