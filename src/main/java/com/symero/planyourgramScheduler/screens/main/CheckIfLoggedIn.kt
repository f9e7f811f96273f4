/*
 * Sets loggedInState to true when a stored token exists; a null or empty token counts as logged
 * out.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.checkIfLoggedIn() {
    viewModelScope.launch {
        val token = account.getToken()
        loggedInState.value = !token.isNullOrEmpty()
    }
}
