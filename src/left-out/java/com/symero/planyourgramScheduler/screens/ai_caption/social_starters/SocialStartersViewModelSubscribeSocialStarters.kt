package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import com.symero.planyourgramScheduler.utils.collectFlow
import com.symero.planyourgramScheduler.utils.flowOnDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.l0

internal suspend fun SocialStartersViewModel.subscribeSocialStartersBody() {
    // Re-runs applyStarters whenever either the starters or the plan flag changes.
    combine(
        repository.subscribeSocialStarters(),
        eventsFlow
    ) { starters, showLimits ->
        applyStarters(starters, showLimits)
    }.flowOnDispatcher(
        l0.c
    ).collectFlow()
}
