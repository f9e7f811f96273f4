/*
 * Saves alt text for one post media item, posting the loading state and any failure message to
 * LiveData.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

suspend fun CreatePageViewModel.updatePostMediaWithAltText(postMediaId: Int, altText: String) {
    isLoading.postValue(true)
    dataSource.updatePostMediaWithAltText(postMediaId, altText).failure?.let {
        errorMessage.postValue(it.message)
    }
    isLoading.postValue(false)
}
