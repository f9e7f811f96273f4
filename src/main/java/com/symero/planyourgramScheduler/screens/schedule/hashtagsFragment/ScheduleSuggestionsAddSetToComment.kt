/*
 * Click handler that adds the list item's hashtag set to the comment via addSetToComment on the
 * fragment passed as behavior.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSuggestionsAddSetToComment(
        private val listItem: HashTagSetListItemView,
        private val behavior: SuggestedHashtagsEvents):
        (View) -> Unit {

    /**
     * Does nothing if the item has no set model bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as BaseHashtagListFragment).run {
                addSetToComment(set)
            }
        }
    }
}
