package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts

internal suspend fun ConnectSocialAccountsViewModelImpl.collectWorkspace(businessId: Int, brandId: Int?) {
    // Every workspace emission re-runs workspaceCollector; the emitted value itself is ignored.
    repository.subscribeWorkspace(businessId).collect {
        workspaceCollector(brandId)
    }
}
