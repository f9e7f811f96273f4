/*
 * Click handler that adds the list item's hashtag set to the caption by calling addSetToCaption on
 * the fragment passed as behavior.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSuggestedNonPostAddSetToCaption(
        private val listItem: HashTagSetListItemView,
        private val behavior: SavedHashtagsEvents):
        (View) -> Unit {

    /**
     * Does nothing while no set is bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as BaseHashtagListFragment).addSetToCaption(set)
        }
    }
}
