package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Marks the AI post ideas info modal as not to be shown again, on the view model's scope. */
internal class AIPostIdeasInfoModalDontShowAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        val scope = activity.createPageViewModel.viewModelScope
        // The flag is written on the IO dispatcher inside the view model's scope, so the write is
        // cancelled if the view model is cleared.
        scope.launch(Dispatchers.IO) {
            activity.createPageViewModel.account.setDontShowAIIdeasGeneratorModal()
        }
    }
}
