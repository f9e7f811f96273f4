/*
 * Turns each action of the dialog into state changes, repository calls and one-off events on
 * eventFlow. Removing accounts runs on viewModelScope with the IO dispatcher and wraps its work
 * between setting and clearing the loading flag in uiStateFlow. Brands are truncated and then
 * deleted, and the active account may be switched afterwards, while members are removed unless
 * they are checked. Selecting an item toggles its id in the checked set of the current mode, then
 * calls updateFilteredItems. The other actions only forward a navigation event.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import extensions.intOrZero
import kotlin.coroutines.Continuation

/**
 * Returns as soon as the action is dispatched, because both removal branches start an async job
 * and never await it, so the loading flag shows when removal ends.
 */
suspend fun DisconnectAccountsViewModelImpl.handleEvent(event: DisconnectAction) {
    when (event) {
        is OnRemoveAccounts -> {
            when (state.disconnectState) {
                DisconnectState.BRANDS -> viewModelScope.async(Dispatchers.IO) {
                    // The inner scope makes a failed truncate throw its own exception here
                    // instead of cancelling this coroutine.
                    try { coroutineScope {
                    setUiState { copy(isLoading = true) }
                    // Truncates every brand not kept in parallel without refetching, before any
                    // delete starts.
                    state
                        .combineBrandIds()
                        .map {
                            // Each truncate is a child of the inner scope: awaitAll waits for all
                            // of them, and the first failure cancels the rest and reaches the
                            // catch.
                            async {
                                repository.truncateBrand(state.businessId, it as Int, false)
                            }
                        }.awaitAll()
                    // With the flag set, the checked brands are truncated as well, with true as
                    // the last argument, but only after every earlier truncate has finished.
                    if (state.isPlannFree) {
                        state.checkedBrandIds.map { brandId ->
                            async {
                                repository.truncateBrand(state.businessId, brandId as Int, true)
                            }
                        }.awaitAll()
                    }
                    // Deletes run one after another, and a failed result only emits ShowError
                    // before the loop moves on, so one removal can show several errors.
                    state.combineBrandIds().forEach { brandId ->
                        repository.deleteBrand(state.businessId, brandId as Int).failure?.let {
                            eventFlow.emit(ShowError(it.message.orEmpty()))
                        }
                    }
                    eventFlow.emit(
                        SendMixpanelConfirmAction(DisconnectState.BRANDS)
                    )
                    setUiState { copy(isLoading = false) }
                    val activeAccountId = repository.getLocalUser()?.activeAccountId.intOrZero()
                    val activeAccount = repository
                        .getActiveUserAccountWithId(activeAccountId)
                    // The account is switched when the active one is not found or its isNude is
                    // true; an isNude of null does not count.
                    val shouldSwitchAccount = activeAccount == null || activeAccount.isNude == true
                    if (shouldSwitchAccount) {
                        // The first account whose isNude is false is preferred, then the first
                        // account. For example, A(true), B(null), C(false) picks C, while A and B
                        // alone pick A. With no accounts, nothing is switched.
                        val accounts = state.businessesWithAccounts?.accounts.orEmpty()
                        (accounts.find {
                            it.isNude == false
                        } ?: accounts.firstOrNull())
                            ?.id
                            ?.let { id ->
                                repository.switchUserAccount(id)
                            }
                    }
                    } } catch (e: Exception) {
                        // Cancellation is rethrown so that cancelling viewModelScope stops the job
                        // instead of showing an error.
                        if (e is CancellationException) throw e
                        eventFlow.emit(ShowError(e.message.orEmpty()))
                        setUiState { copy(isLoading = false) }
                    }
                }

                // This branch has no inner scope: each call runs in turn in this coroutine, so any
                // exception goes straight to the catch.
                DisconnectState.MEMBERS -> viewModelScope.async(Dispatchers.IO) {
                    try {
                    setUiState { copy(isLoading = true) }
                    // Every team member of the business but the checked ids (those kept) is removed.
                    val teamMemberIds = (state
                        .businessesWithAccounts
                        ?.teamMembers
                        ?.map { it.id }
                        .orEmpty() - state.checkedMembersIds)
                    // For example, members [3,5,8] with checked {5} remove 3 and then 8. A failed
                    // removal emits ShowError and the loop continues.
                    teamMemberIds.forEach { userId ->
                        repository
                            .deleteUsersFromBusiness(state.businessId, userId as Int)
                            .failure
                            ?.run {
                                eventFlow.emit(ShowError(message.orEmpty()))
                            }
                    }
                    eventFlow.emit(
                        SendMixpanelConfirmAction(DisconnectState.MEMBERS)
                    )
                    setUiState { copy(isLoading = false) }
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        eventFlow.emit(ShowError(e.message.orEmpty()))
                        setUiState { copy(isLoading = false) }
                    }
                }
            }
        }

        is OnShowPlans -> eventFlow.emit(ShowPlans.INSTANCE)
        is OnItemSelected -> {
            when (state.disconnectState) {
                // The lambda given to toggleCheckedId starts a coroutine that emits
                // SelectLimitation with the allowedItemsCount read when it runs.
                DisconnectState.BRANDS -> state = state
                    .copy(
                        checkedBrandIds =
                            toggleCheckedId(
                                    state.checkedBrandIds,
                                    event.id,
                                    {
                                        viewModelScope.async {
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
                            toggleCheckedId(
                                    state.checkedMembersIds,
                                    event.id,
                                    {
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
            // This runs after either branch has stored the new set, so it sees the toggled id.
            updateFilteredItems()
        }

        is OnShowLinktreeBilling -> eventFlow.emit(ShowLinktreeBilling.INSTANCE)
    }
}

/** The state with new checked ids, the other fields kept (ViewModelState's copy$default, in the form the events use). */
internal fun ViewModelState.copy(checkedBrandIds: Set<*> = this.checkedBrandIds, checkedMembersIds: Set<*> = this.checkedMembersIds) =
    ViewModelState.`copy$default`(this, 0, 0, checkedBrandIds, checkedMembersIds, null, false, null, 0, 0x3F3)

/** The loading flag of the shown state, the other fields kept. */
internal fun DisconnectAccountsUiState.copy(isLoading: Boolean) =
    DisconnectAccountsUiState.`copy$default`(this, isLoading, null, 0, null, null, null, false, 0x7E)

/**
 * MutableStateFlow.update applies change with a compare-and-set, so the lambda may run again if
 * another coroutine changed the value in the meantime.
 */
internal fun DisconnectAccountsViewModelImpl.setUiState(change: DisconnectAccountsUiState.() -> DisconnectAccountsUiState) =
    uiStateFlow.update(change)

/** The coroutine that onAction launches for each action of the dialog. */
internal class `DisconnectAccountsViewModelImpl$handleEvent$1`(
    private val event: DisconnectAction,
    private val vm: DisconnectAccountsViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.handleEvent(event)
}
