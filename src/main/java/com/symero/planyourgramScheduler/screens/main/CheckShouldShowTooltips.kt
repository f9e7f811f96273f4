/*
 * Posts whether the account is new to fetchPostsLive on every call, whether true or false.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.checkShouldShowTooltips() {
    viewModelScope.launch {
        fetchPostsLive.postValue(account.isNew())
    }
}
