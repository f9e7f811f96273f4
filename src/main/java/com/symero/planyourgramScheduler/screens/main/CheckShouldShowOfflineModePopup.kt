/*
 * Posts true to _showAppVersionBlockDialog when the account says offline mode should be shown;
 * otherwise nothing is posted.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.checkShouldShowOfflineModePopup() {
    viewModelScope.launch {
        if (account.shouldShowOfflineMode()) {
            _showAppVersionBlockDialog.postValue(true)
        }
    }
}
