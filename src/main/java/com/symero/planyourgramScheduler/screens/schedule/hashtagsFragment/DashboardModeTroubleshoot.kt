/*
 * Click handler that opens the hashtag set editing screen for the set currently bound to a list
 * item.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity

class DashboardModeTroubleshoot(
        private val listItem: HashTagSetListItemView,
        private val behavior: HashtagFilterEvents):
        (View) -> Unit {

    override fun invoke(view: View) {
        listItem.setModel?.let {
            (behavior as BaseHashtagListFragment).run {
                // The fragment gives both the context for the editing intent and the startActivity
                // call, so it must be attached to a context when the click arrives.
                startActivity(
                        HashtagCreateEditActivity.getHashtagSetEditingIntent(
                                this.requireContext(),
                                it
                        )
                )
            }
        }
    }
}
