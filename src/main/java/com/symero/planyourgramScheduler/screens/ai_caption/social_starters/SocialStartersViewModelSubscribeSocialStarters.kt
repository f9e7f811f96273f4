package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import com.symero.planyourgramScheduler.utils.collectFlow
import com.symero.planyourgramScheduler.utils.flowOnDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SocialStartersViewModel.subscribeSocialStartersBody() {
    // Re-runs applyStarters whenever either the starters or the plan flag changes; the starters are
    // read off the main thread, applyStarters runs on the collector's (main) thread
    // (the repository reads the account's platform from the database when the flow is made).
    combine(
        withContext(Dispatchers.IO) { repository.subscribeSocialStarters() }.flowOnDispatcher(
            Dispatchers.IO
        ),
        eventsFlow
    ) { starters, showLimits ->
        applyStarters(starters, showLimits)
    }.collectFlow()
}
