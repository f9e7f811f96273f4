package com.symero.planyourgramScheduler.screens.dialogs.disconnect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun DisconnectAccountsViewModelImpl.handleEvent(event: DisconnectAction) {
    when (event) {
        OnRemoveAccounts -> {
            when (state.disconnectState) {
                // The async result is never awaited; the work outlives this call on
                // viewModelScope.
                DisconnectState.BRANDS -> viewModelScope.async(Dispatchers.IO) {
                    setUiState { copy(isLoading = true) }
                    // Truncates every combined brand in parallel without refetching, before any
                    // delete starts.
                    state
                        .combineBrandIds()
                        .map {
                            async {
                                repository.truncateBrand(
                                    businessId = state.businessId,
                                    brandId = it,
                                    shouldRefetch = false
                                )
                            }
                        }.awaitAll()
                    // On the free plan the checked brands are truncated again, this time with a
                    // refetch.
                    if (state.isPlannFree) {
                        state.checkedBrandIds.map { brandId ->
                            async {
                                repository.truncateBrand(
                                    businessId = state.businessId,
                                    brandId = brandId,
                                    shouldRefetch = true
                                )
                            }
                        }.awaitAll()
                    }
                    // Deletes run one by one; a failure emits an error and the loop carries on
                    // with the next brand.
                    state.combineBrandIds().forEach { brandId ->
                        repository.deleteBrand(state.businessId, brandId).failure?.let {
                            eventFlow.emit(ShowError(it.message))
                        }
                    }
                    eventFlow.emit(
                        SendMixpanelConfirmAction(DisconnectState.BRANDS)
                    )
                    // Loading is cleared before the account switch, so the switch runs with no
                    // spinner.
                    setUiState { copy(isLoading = false) }
                    val activeAccountId = repository.getLocalUser()?.activeAccountId.intOrZero()
                    val activeAccount = repository
                        .getActiveUserAccountWithId(activeAccountId)
                    // Switches when the active account is gone or is nude, preferring a non-nude
                    // account and else the first one.
                    val shouldSwitchAccount = activeAccount == null || activeAccount.isNude == true
                    if (shouldSwitchAccount) {
                        val accounts = state.businessesWithAccounts?.accounts.orEmpty()
                        (accounts.find {
                            it.isNude == false
                        } ?: accounts.firstOrNull())
                            ?.id
                            ?.let { id ->
                                repository.switchUserAccount(id)
                            }
                    }
                }

                DisconnectState.MEMBERS -> viewModelScope.async(Dispatchers.IO) {
                    setUiState { copy(isLoading = true) }
                    // Every team member of the business plus the checked ids is removed, so a
                    // checked id already among the members is sent twice.
                    val teamMemberIds = (state
                        .businessesWithAccounts
                        ?.teamMembers
                        ?.map { it.id }
                        .orEmpty() + state.checkedMembersIds)
                    // Failures do not stop the loop; each one emits its own error.
                    teamMemberIds.forEach { userId ->
                        repository
                            .deleteUsersFromBusiness(state.businessId, userId)
                            .failure
                            ?.run {
                                eventFlow.emit(ShowError(message))
                            }
                    }
                    eventFlow.emit(
                        SendMixpanelConfirmAction(DisconnectState.MEMBERS)
                    )
                    setUiState { copy(isLoading = false) }
                }
            }
        }

        OnShowPlans -> eventFlow.emit(ShowPlans)
        is OnItemSelected -> {
            when (state.disconnectState) {
                // toggleCheckedId calls shouldEmitEvent when it refuses a change, which reports
                // the limit through SelectLimitation.
                DisconnectState.BRANDS -> state = state
                    .copy(
                        checkedBrandIds =
                            state.checkedBrandIds
                                .toggleCheckedId(
                                    id = event.id,
                                    shouldEmitEvent = {
                                        viewModelScope.async {
                                            // The emit is launched on viewModelScope because the
                                            // callback is not a suspend context.
                                            eventFlow.emit(
                                                SelectLimitation(
                                                    DisconnectState.BRANDS, state.allowedItemsCount
                                                )
                                            )
                                        }
                                    }
                                )
                    )

                DisconnectState.MEMBERS -> state = state
                    .copy(
                        checkedMembersIds =
                            state
                                .checkedMembersIds
                                .toggleCheckedId(
                                    id = event.id,
                                    shouldEmitEvent = {
                                        viewModelScope.async {
                                            eventFlow.emit(
                                                SelectLimitation(
                                                    DisconnectState.MEMBERS, state.allowedItemsCount
                                                )
                                            )
                                        }
                                    }
                                )
                    )
            }
            // Runs after either branch, so the filtered list follows the new checked ids.
            updateFilteredItems()
        }

        is OnShowLinktreeBilling -> eventFlow.emit(ShowLinktreeBilling)
    }
}
