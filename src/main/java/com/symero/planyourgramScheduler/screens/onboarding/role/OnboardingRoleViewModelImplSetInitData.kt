/*
 * Loads the fixed role list into roleItems, which the fragment submits to its adapter.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role

suspend fun OnboardingRoleViewModelImpl.setInitData() {
    roleItems.value = OnboardingRoles.roles
}
