package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import androidx.lifecycle.asFlow

/**
 * Same pipeline as getSetWithTags; running both posts each emission twice.
 */
suspend fun HashtagsFragmentViewModel.subscribeLocalTags() {
    dataSource.getSetsWithTagsLive()
        .asFlow().collect { setsWithTags ->
            localSetsWithTags.postValue(setsWithTags)
        }
}
