/*
 * Deletes a hashtag set and its tags, with setsWithTags true throughout the call.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

suspend fun HashtagsFragmentViewModel.deleteSet(setId: Int) {
    setsWithTags.postValue(true)
    dataSource.deleteHashtagSetAndTags(setId)
    setsWithTags.postValue(false)
}
