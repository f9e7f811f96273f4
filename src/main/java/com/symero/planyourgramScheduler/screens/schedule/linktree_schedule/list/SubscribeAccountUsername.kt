/*
 * Keeps the Linktree username in the UI state in step with the user record from the repository
 * subscription.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand

import kotlinx.coroutines.flow.update

// Copies the brand's Linktree username into the UI state
internal suspend fun LinktreeScheduleLinksViewModelImpl.updateAccountUsername(brand: UserWithAccountWithBusinessWithBrand?) {
    // A null user, or a user with no brand or profile metadata, gives null as the username.
    val itemBrand = brand?.accountWithBusinessAndBrand?.brand
    uiState.update {
        LinktreeScheduleLinksUIState.`copy$default`(it, false, null, false, null, null, itemBrand?.linktreeProfileMetadata?.username, 31)
    }
}
