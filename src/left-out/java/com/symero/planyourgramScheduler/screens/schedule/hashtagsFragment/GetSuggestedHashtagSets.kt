package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import com.symero.planyourgramScheduler.data.mappers.HashtagSetMapperRemote
import com.symero.planyourgramScheduler.screens.schedule.create_page.SortComparator

/**
 * The loading flag stays set if success is null and failure is null too. Mapped sets are sorted
 * with SortComparator(2) before being posted, so observers see the sorted order.
 */
suspend fun HashtagsFragmentViewModel.getSuggestedHashtagSets() {
    setsWithTags.postValue(true)
    val result = dataSource.getSuggestedHashtags()
    result.success?.map {
        HashtagSetMapperRemote.fromRemote(it)
    }?.sortedWith(
        SortComparator(2)
    )?.let {
        suggestedSets.postValue(it)
        setsWithTags.postValue(false)
    }
    if (result.failure != null) {
        setsWithTags.postValue(false)
    }
}
