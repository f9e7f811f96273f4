package com.symero.planyourgramScheduler.screens.onboarding.goal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies that the onboarding goal view model launches; the trailing
// continuation argument is the launch's own and is not kept.

internal class `OnboardingGoalViewModelImpl$setInitData$1`(private val vm: OnboardingGoalViewModelImpl, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing local user or first name becomes an empty string, so observers never
        // receive null; the title is set before the list.
        vm.continueEvent.value = vm.dataSource.getLocalUser()?.firstName.orEmpty()
        vm.goalItems.value = OnboardingGoals.goalItems
    }
}
