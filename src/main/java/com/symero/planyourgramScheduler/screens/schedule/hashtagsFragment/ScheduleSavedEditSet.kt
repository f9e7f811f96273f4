/*
 * Click handler that asks a HashtagListSavedFragment to run an edit action for the list item's
 * set, gated by runIfSubscribed.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSavedEditSet(
        private val listItem: HashTagSetListItemView,
        private val behavior: SetFooterBehaviour):
        (View) -> Unit {

    /**
     * Nothing runs while setModel is null.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as HashtagListSavedFragment).run {
                runIfSubscribed(this.EditSetAction(set))
            }
        }
    }
}
