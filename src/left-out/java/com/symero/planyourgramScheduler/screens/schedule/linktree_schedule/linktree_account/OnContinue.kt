package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata
import kotlinx.coroutines.flow.update

internal suspend fun SelectLinktreeAccountViewModelImpl.onContinue() {
    // Without a selected account, user, active account or brand id this returns before loading
    // starts, so isLoading stays untouched.
    val selectedAccount = _uiState.value.accounts.find { it.selected } ?: return

    val localUser = repository.getLocalUser() ?: return

    val activeAccount = repository.getActiveUserAccountWithId(localUser.activeAccountId ?: return) ?: return

    val businessId = activeAccount.businessId
    val brandId = activeAccount.brandId ?: return

    _uiState.update { it.copy(isLoading = true) }

    var selectedAccountImageUrl: String? = null
    var selectedAccountImageId: String? = null
    // Only a custom avatar carries an image URL and id; other avatars send nulls.
    when(val avatar = selectedAccount.avatar){
        is AccountAvatar.Custom -> {
            selectedAccountImageUrl = avatar.imageUrl
            selectedAccountImageId = avatar.imageId
        }
        else -> Unit
    }

    val result = repository.attachLinktreeAccountToBrand(
        businessId = businessId,
        brandId = brandId,
        linktreeProfileMetaData = LinktreeProfileMetadata(
            id = selectedAccount.id.toLong(),
            username = selectedAccount.username,
            name = selectedAccount.displayName,
            url = selectedAccount.profileUrl,
            imageUrl = selectedAccountImageUrl,
            imageId = selectedAccountImageId
        )

    )

    // Success and failure are checked independently, so both effects could fire if both are set.
    if (result.success != null) {
        _effects.emit(LinktreeAccountSelected)
    }
    if (result.failure != null) {
        _effects.emit(ShowError(result.failure!!.message))

    }

    // Loading is cleared whatever the result.
    _uiState.update { it.copy(isLoading = false) }
}
