/*
 * Turns the repository's account LiveData into a flow and passes each new value to applyAccount,
 * skipping values equal to the previous one.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import com.symero.planyourgramScheduler.utils.collectWith

internal suspend fun SocialStartersViewModel.subscribeAccountFlowBody() {
    (repository.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow()).collectWith { brand ->
        applyAccount(brand)
    }
}
