package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

import kotlinx.coroutines.flow.update

/**
 * Loads the Linktree accounts for the active brand and marks the one whose uuid matches the
 * brand's stored profile metadata as selected.
 */
internal suspend fun SelectLinktreeAccountViewModelImpl.fetchAccounts() {
    _uiState.update { it.copy(isLoading = true) }

    val activeUser = repository.getLocalUser()
    val activeAccount = repository.getActiveUserAccountWithId(activeUser?.activeAccountId.intOrZero())

    // With no active account the uuid is empty and the request still goes out.
    val brandUuid = activeAccount?.brandUuid.orEmpty()

    // This call sits outside the try, so a throw here leaves isLoading true; only failures from
    // getBrand onward reach the catch.
    val response = appRepository.getLinktreeUserWithAccounts(brandUuid = brandUuid)

    try {
        val brand = repository.getBrand(activeAccount?.brandId.intOrZero())

        val selectedAccountId = brand?.linktreeProfileMetadata?.uuid

        val linktreeAccounts = response.success?.data?.currentUser?.accounts
        // A missing response, user or account list becomes an empty list, which shows the
        // no-accounts state.
        val accounts = linktreeAccounts?.map { account ->
            account.toLinktreeAccount(selectedId = selectedAccountId)
        } ?: emptyList()

        _uiState.update { state ->
            state.copy(
                accounts = accounts,
                isLoading = false,
                noAccounts = accounts.isEmpty()
            )
        }

    } catch (e: Exception) {
        // Any failure after the request clears the list and reports no accounts instead of leaving
        // stale entries.
        _uiState.update { state ->
            state.copy(
                accounts = emptyList(),
                isLoading = false,
                noAccounts = true
            )
        }
        e.printStackTrace()
    }

}
