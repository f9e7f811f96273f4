/*
 * A zero-argument callable that, when invoked, opens the hashtag-set editing screen for one set,
 * building the intent from the fragment's host activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity

internal class EditSetAction(
    private val fragment: HashtagListSavedNonPostFragment,
    private val set: HashtagSetModel
) : () -> Unit {

    override fun invoke() {
        // requireActivity throws if the fragment is not attached to an activity at call time.
        fragment.requireActivity().startActivity(
            HashtagCreateEditActivity.getHashtagSetEditingIntent(fragment.requireActivity(), set))
    }

}
