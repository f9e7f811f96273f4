/*
 * Feeds every emission of the live sets-with-tags data to a HashtagSetsCollector.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import androidx.lifecycle.asFlow

suspend fun HashtagsFragmentViewModel.getSetWithTags() {
    dataSource.getSetsWithTagsLive()
        .asFlow().collect(HashtagSetsCollector(this, 0))
}
