/*
 * Collects each emitted workspace list for MainViewModel. In both the new list and the stored
 * state, it finds the business whose primary user matches the current user id. When their brand
 * roles or industries differ, it sends workspace analytics for the new business. It then replaces
 * the stored state with the new list.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import kotlinx.coroutines.flow.FlowCollector

class WorkspacesCollector(val viewModel: MainViewModel) : FlowCollector<List<BusinessesWithAccounts>> {
    override suspend fun emit(value: List<BusinessesWithAccounts>) {
        processWorkspaces(value)
    }

    private suspend fun processWorkspaces(workspaces: List<BusinessesWithAccounts>) {
        val newBusinessesBeingObserved = viewModel.uiState.userId
        val newBusiness = workspaces.find {
            it.business?.primaryUserId == newBusinessesBeingObserved
        }
        val newBusinessBrands = newBusiness?.brands
        val oldBusiness = viewModel.businessesState.businessList.find {
            it.business?.primaryUserId == newBusinessesBeingObserved
        }
        val oldBrands = oldBusiness?.brands
        // Mixpanel is only updated when brand roles or industries changed
        val newBrands = newBusinessBrands?.map { it.brand?.brandRole }
        val oldBrandsToCompare = oldBrands?.map { it.brand?.brandRole }
        // The lists are compared in order, so a reordering counts as a change: old roles [A, B]
        // against new roles [B, A] triggers sending.
        val diffBetweenOldAndNewBrandsList = !(newBrands == oldBrandsToCompare && (newBusinessBrands?.map{ it.brand?.newIndustry } == oldBrands?.map{ it.brand?.newIndustry}))
        if (diffBetweenOldAndNewBrandsList) {
            newBusiness?.let { viewModel.dataSource.sendWorkspaceMixpanelData(it) }
        }
        // The state is replaced only after the comparison, because the old business was read from
        // it.
        viewModel.businessesState = WorkspaceViewState(workspaces)
    }
}
