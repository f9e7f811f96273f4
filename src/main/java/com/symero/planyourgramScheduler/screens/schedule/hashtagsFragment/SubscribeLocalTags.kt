package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import androidx.lifecycle.asFlow

/**
 * Same pipeline as getSetWithTags; its collector counts the own sets.
 */
suspend fun HashtagsFragmentViewModel.subscribeLocalTags() {
    dataSource.getSetsWithTagsLive()
        .asFlow().collect(HashtagSetsCollector(this, 2))
}
