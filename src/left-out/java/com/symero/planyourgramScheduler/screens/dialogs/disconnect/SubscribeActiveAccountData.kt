/*
 * Keeps the disconnect dialog's state in step with the live workspace list. It stores the current
 * user's id, then handles each emission of the list in order. On a successful load it takes the
 * user's business, sets the isPlannFree flag and shows that business's brands or team members,
 * depending on the dialog's mode. While nothing is selected, it also checks some of their ids.
 * Loading and failure results change nothing, and when the flag is false each successful pass ends
 * in checkIfNeedDisconnectAccounts, which emits CloseScreen.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.observeOn
import kotlinx.coroutines.Dispatchers

/**
 * Suspends for as long as the collection runs, because a flow made from LiveData with asFlow does
 * not complete by itself.
 */
suspend fun DisconnectAccountsViewModelImpl.subscribeActiveAccountData() {
    // A missing local user yields id 0, which no primary user id is expected to match.
    val userId = repository.getLocalUser()?.id.intOrZero()
    // The id is in the state before the first emission, even if no workspace list ever loads.
    state = state.copy(userId = userId)
    repository.workspacesLive.asFlow()
        .observeOn(Dispatchers.IO)
        .collect { accountsResource ->
            when (accountsResource) {
                is Resource.Loading -> {
                    // no-op
                }

                is Resource.Success -> {
                    val businesses = accountsResource.value
                    // The active business is the first one whose primary user is the current user.
                    val activeBusiness = businesses?.firstOrNull {
                        it.business?.primaryUserId == userId
                    }
                    // The flag is true when the product type is free or the business has any
                    // account, and it decides which check branch runs and whether the dialog is
                    // closed.
                    state = state.copy(
                        isPlannFree = activeBusiness?.product?.productType.isFree()
                                || activeBusiness?.accounts?.isNotEmpty() == true,
                        businessesWithAccounts = activeBusiness
                    )
                    // The shown items follow the mode, and they become null when no business
                    // matches the user.
                    when (state.disconnectState) {
                        DisconnectState.BRANDS -> {
                            setUiState {
                                copy(items = activeBusiness?.brands)
                            }
                        }

                        DisconnectState.MEMBERS -> {
                            setUiState {
                                copy(items = activeBusiness?.teamMembers)
                            }
                        }
                    }
                    // With the flag false, every id but the last allowedItemsCount is checked. For
                    // example, brands [1,2,3,4,5] with a count of 2 give dropLast(2) = [1,2,3],
                    // and a count at or above the list size checks nothing.
                    if (state.selectedItems.isEmpty() && !state.isPlannFree) {
                        val idsToCheck = when (state.disconnectState) {
                            DisconnectState.BRANDS -> activeBusiness?.brands?.map { it.id }
                            DisconnectState.MEMBERS -> activeBusiness?.teamMembers?.map { it.id }
                        }?.dropLast(state.allowedItemsCount)
                        if (state.disconnectState == DisconnectState.BRANDS) {
                            // Ids are added to the existing set, so a later emission does not add
                            // the same id twice.
                            state = state.copy(checkedBrandIds = state.checkedBrandIds + idsToCheck.orEmpty())
                        } else {
                            state = state.copy(checkedMembersIds = state.checkedMembersIds + idsToCheck.orEmpty())
                        }
                        updateFilteredItems()
                    } else if (state.selectedItems.isEmpty()) {
                        // If there are no selected items, initially check them
                        val selectedItemsIds = when (state.disconnectState) {
                            DisconnectState.BRANDS -> activeBusiness?.brands?.map { it.id }
                            DisconnectState.MEMBERS -> activeBusiness?.teamMembers?.map { it.id }
                        }
                        // This branch runs only when nothing is selected and the flag is true, so
                        // every id is checked; for example, members [4, 9] add both 4 and 9.
                        val selected = if (state.isPlannFree) {
                            selectedItemsIds
                        } else {
                            selectedItemsIds?.takeLast(
                                if (state.allowedItemsCount > 0) {
                                    state.allowedItemsCount
                                } else {
                                    1
                                }
                            )
                        }.orEmpty()

                        if (state.disconnectState == DisconnectState.BRANDS) {
                            state = state.copy(checkedBrandIds = state.checkedBrandIds + selected)
                        } else {
                            state = state.copy(checkedMembersIds = state.checkedMembersIds + selected)
                        }
                        updateFilteredItems()
                    }
                    // This runs after the checked ids are stored, so the close event comes after
                    // the state is complete.
                    if (!state.isPlannFree) {
                        checkIfNeedDisconnectAccounts()
                    }
                }

                is Resource.Failure -> {}
            }
        }
}
