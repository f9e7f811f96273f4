/*
 * Click handler that copies the list item's hashtag set with copySet on the fragment passed as
 * behavior.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSavedCopyTags(
        private val listItem: HashTagSetListItemView,
        private val behavior: SetFooterBehaviour):
        (View) -> Unit {

    /**
     * No-op while no set is bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as BaseHashtagListFragment).copySet(set)
        }
    }
}
