package com.symero.planyourgramScheduler.screens.onboarding.role

import com.symero.planyourgramScheduler.screens.onboarding.role.setBusinessRole as setBusinessRoleBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies that OnboardingRoleViewModelImpl launches, each running its body function;
// the trailing continuation argument is the launch's own and is not kept. The view model's own
// setBusinessRole (which launches this block) shadows the body of that name, so it is named apart.

internal class `OnboardingRoleViewModelImpl$setInitData$1`(private val vm: OnboardingRoleViewModelImpl, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.setInitData()
}

internal class `OnboardingRoleViewModelImpl$setBusinessRole$1`(private val vm: OnboardingRoleViewModelImpl, private val role: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.setBusinessRoleBody(role)
}
