/*
 * Click handler that deletes the hashtag set bound to a list item through deleteSet on the
 * fragment passed as behavior.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class DashboardModeDeleteSet(
        private val listItem: HashTagSetListItemView,
        private val behavior: HashtagFilterEvents):
        (View) -> Unit {

    /**
     * A null setModel makes the click a no-op.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as BaseHashtagListFragment).run {
                deleteSet(set)
            }
        }
    }
}
