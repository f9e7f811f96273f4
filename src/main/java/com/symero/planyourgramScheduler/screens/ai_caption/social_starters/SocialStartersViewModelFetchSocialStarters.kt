/*
 * Requests starters from the repository with loading on, posting any failure message before
 * loading is cleared.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

internal suspend fun SocialStartersViewModel.fetchSocialStartersBody() {
    loading.postValue(true)

    repository
        .getSocialStarters()
        .failure
        ?.let {
            errorMessage.postValue(it.message)
        }
    loading.postValue(false)
}
