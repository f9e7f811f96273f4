/*
 * Click handler that stores the hashtag set bound to a list item through saveSet on the fragment
 * passed as behavior.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSuggestedNonPostSaveSet(
        private val listItem: HashTagSetListItemView,
        private val behavior: SavedHashtagsEvents):
        (View) -> Unit {

    /**
     * No save happens while no set is bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as BaseHashtagListFragment).run {
                saveSet(set)
            }
        }
    }
}
