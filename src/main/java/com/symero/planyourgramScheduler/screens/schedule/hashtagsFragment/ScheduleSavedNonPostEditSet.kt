/*
 * Click handler that gives runIfSubscribed an EditSetAction built from the
 * HashtagListSavedNonPostFragment and the item's set.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View

class ScheduleSavedNonPostEditSet(
        private val listItem: HashTagSetListItemView,
        private val behavior: TagFooterBehaviour):
        (View) -> Unit {

    /**
     * Skipped entirely when the item has no set bound.
     */
    override fun invoke(view: View) {
        listItem.setModel?.let { set ->
            (behavior as HashtagListSavedNonPostFragment).run {
                runIfSubscribed(EditSetAction(this, set))
            }
        }
    }
}
