/*
 * Attaches the first account marked selected in the UI state to the active account's brand,
 * sending its Linktree profile metadata. The outcome is reported as effects. Each missing
 * prerequisite returns early before the state is touched. Otherwise the same copy call surrounds
 * the request, with true before it and false after it.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata
import kotlinx.coroutines.flow.update
import app.linktree.UrlAvatar

internal suspend fun SelectLinktreeAccountViewModelImpl.onContinue() {
    // find takes the first selected item; if none is selected, nothing happens.
    val selectedAccount = _uiState.value.accounts.find { it.isSelected } ?: return

    val localUser = repository.getLocalUser() ?: return

    // A null active account id and a missing account both end the call here.
    val activeAccount = repository.getActiveUserAccountWithId(localUser.activeAccountId ?: return) ?: return

    val businessId = activeAccount.businessId
    val brandId = activeAccount.brandId ?: return

    _uiState.update { SelectLinktreeAccountUIState.copy(it, null, true, 5) }

    var selectedAccountImageUrl: String? = null
    var selectedAccountImageId: String? = null
    // Only a picture avatar carries its custom avatar and profile picture; a coloured initial sends nulls.
    when(val avatar = selectedAccount.avatar){
        is UrlAvatar -> {
            selectedAccountImageUrl = avatar.customAvatar
            selectedAccountImageId = avatar.profilePicture
        }
        else -> Unit
    }

    // businessId goes in as accountId and brandId as assignedUser; the item's id is converted to
    // Long.
    val result = repository.attachLinktreeAccountToBrand(
        accountId = businessId,
        assignedUser = brandId,
        metadata = LinktreeProfileMetadata(
            id = selectedAccount.id.toLong(),
            uuid = selectedAccount.uuid,
            pageTitle = selectedAccount.pageTitle,
            username = selectedAccount.username,
            customAvatar = selectedAccountImageUrl,
            profilePicture = selectedAccountImageId
        )

    )

    // Success and failure are checked separately; if neither is set, no effect is emitted, yet the
    // state is still reset below.
    if (result.success != null) {
        _effects.emit(LinktreeAccountSelected.INSTANCE)
    }
    if (result.failure != null) {
        _effects.emit(ShowError(result.failure!!.message))

    }

    _uiState.update { SelectLinktreeAccountUIState.copy(it, null, false, 5) }
}
