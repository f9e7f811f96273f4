package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import com.symero.planyourgramScheduler.data.mappers.HashtagSetMapperRemote
import java.util.Locale

/**
 * The loading flag stays set if success is null and failure is null too. Mapped sets are sorted
 * by name, ignoring case, before being posted, so observers see the sorted order.
 */
suspend fun HashtagsFragmentViewModel.getSuggestedHashtagSets() {
    setsWithTags.postValue(true)
    val result = dataSource.getSuggestedHashtags()
    result.success?.map {
        HashtagSetMapperRemote.fromRemote(it)
    }?.sortedBy { it.name.lowercase(Locale.ROOT) }?.let {
        suggestedSets.postValue(it)
        setsWithTags.postValue(false)
    }
    if (result.failure != null) {
        setsWithTags.postValue(false)
    }
}
