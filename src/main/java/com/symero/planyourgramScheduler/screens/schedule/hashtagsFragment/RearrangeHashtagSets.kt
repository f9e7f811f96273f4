/*
 * Saves the order of hashtag sets for an account. Each HashtagSet takes its position from the
 * model's localIndex, not from its place in the list.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel

suspend fun HashtagsFragmentViewModel.rearrangeHashtagSets(
    list: List<HashtagSetModel>,
    accountId: Int
) {
    dataSource.rearrangeHashTags(
        accountId,
        list.map {
            HashtagSet(
                id = it.localId,
                name = it.name,
                position = it.localIndex
            )
        }
    )
}
