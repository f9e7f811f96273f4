/*
 * Records the business id and preselected industry id in state.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries

import app.survey.intOrZero

internal suspend fun BrandIndustriesViewModelImpl.initData(businessId: Int?, selectedIndustryId: Int?) {
    val currentUserId = repository.getLocalUser()?.id
    // Without a passed id, falls back to the first workspace whose business has the local user as
    // its primary user.
    val businessId =
        businessId ?: repository.workspaces.find { it.business?.primaryUserId == currentUserId }?.business?.id

    state = state.copy(businessId = businessId.intOrZero())
    state = state.copy(selectedIndustryId = selectedIndustryId)
}
