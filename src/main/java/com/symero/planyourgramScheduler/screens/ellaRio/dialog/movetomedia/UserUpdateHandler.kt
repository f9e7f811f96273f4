/*
 * Looks up an updated user's active account on the IO dispatcher and stores it in the view model
 * state; a null user or missing active account id leaves the state unchanged.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserUpdateHandler(
    private val viewModel: MoveToMediaCollectionViewModel
) : Function1<User?, Unit> {
    override fun invoke(user: User?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val accountId = user?.activeAccountId ?: return@launch
            val account = viewModel.repository.getActiveUserAccountWithId(accountId)
            viewModel.state = viewModel.state.copy(account = account)
        }
    }
}
