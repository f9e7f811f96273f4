/*
 * Click handler that passes the list item's hashtag set to addSetToComment on the fragment passed
 * as behavior.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSavedAddSetToComment(
        private val listItem: HashTagSetListItemView,
        private val behavior: SetFooterBehaviour):
        (View) -> Unit {

    /**
     * Does nothing if the item has no set model.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as BaseHashtagListFragment).run {
                addSetToComment(set)
            }
        }
    }
}
