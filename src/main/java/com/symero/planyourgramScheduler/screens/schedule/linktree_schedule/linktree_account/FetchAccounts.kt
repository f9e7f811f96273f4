/*
 * Loads the Linktree accounts for the active account's brand into the UI state. The brand's stored
 * Linktree profile uuid is passed to the mapper with each account. If the brand lookup or the
 * mapping throws, the accounts are cleared.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

import extensions.intOrZero
import kotlinx.coroutines.flow.update
import app.linktree.AccountItem
import app.linktree.LinktreeAccountMapper

internal suspend fun SelectLinktreeAccountViewModelImpl.fetchAccounts() {
    _uiState.update { SelectLinktreeAccountUIState.copy(it, null, true, 5) }

    val activeUser = repository.getLocalUser()
    // A null user or null active account id becomes 0 through intOrZero, so the lookup still runs.
    val activeAccount = repository.getActiveUserAccountWithId(activeUser?.activeAccountId.intOrZero())

    val brandUuid = activeAccount?.brandUuid.orEmpty()

    // This request sits outside the try, so only failures in the brand lookup and the mapping
    // reach the catch below.
    val response = graphQlRepository.getLinktreeUserWithAccounts(brandUuid)

    try {
        val brand = repository.getBrand(activeAccount?.brandId.intOrZero())

        val selectedAccountId = brand?.linktreeProfileMetadata?.uuid

        val linktreeAccounts = response.success?.data?.currentUser?.accounts
        // Missing data at any level gives an empty list, which sets the last constructor argument
        // to true.
        val accounts = linktreeAccounts?.map { account ->
            LinktreeAccountMapper.createAccount(account, selectedAccountId)
        } ?: emptyList()

        _uiState.update { state ->
            SelectLinktreeAccountUIState(
                accounts,
                false,
                accounts.isEmpty()
            )
        }

    } catch (e: Exception) {
        // Any exception in the try clears the accounts and sets that same last argument to true,
        // just as an empty fetch would.
        _uiState.update { state ->
            SelectLinktreeAccountUIState(
                emptyList<AccountItem>(),
                false,
                true
            )
        }
        e.printStackTrace()
    }

}
