package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

internal suspend fun SocialStartersViewModel.fetchSocialStartersBody() {
    isLoading.value = true

    // Only a failure is handled here; the fetched starters reach the state through the
    // subscription flow, not this call.
    repository
        .getSocialStarters()
        .failure
        ?.let {
            errorMessage.value = it.message
        }
    // Cleared whether or not the fetch failed; a success may already have cleared it in
    // applyStarters.
    isLoading.value = false
}
