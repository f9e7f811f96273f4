/*
 * Base view model for the account dialogs. Subclasses supply the current user, and
 * showTroubleshootingDialog publishes that user's e-mail through a one-shot event.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.launch

abstract class AccountsViewModel: ViewModel() {
    /** The signed-in user's e-mail, for the troubleshooting dialog. */
    val troubleshootingEmail = SingleLiveEvent<String>()
    /** The dialog closes: its account is connected. */
    val dismissEvent = SingleLiveEvent<Unit>()

    protected abstract suspend fun currentUser(): User?

    fun showTroubleshootingDialog(){
        viewModelScope.launch {
            val account = currentUser()
            // A missing user or e-mail yields an empty string, so the event still fires.
            troubleshootingEmail.value = account?.email.orEmpty()
        }
    }
}
