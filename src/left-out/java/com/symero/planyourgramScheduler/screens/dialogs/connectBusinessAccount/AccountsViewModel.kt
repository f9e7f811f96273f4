package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AccountsViewModel: ViewModel() {
    fun showTroubleshootingDialog(){
        viewModelScope.launch {
            // Runs in viewModelScope, so the work is cancelled when this ViewModel is cleared.
            val account = currentUser
            // A null email is passed on as an empty string.
            mutableAccounts.i(account.email.orEmpty())
        }
    }
}
