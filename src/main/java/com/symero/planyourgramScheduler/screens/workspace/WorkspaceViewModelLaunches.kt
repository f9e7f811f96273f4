package com.symero.planyourgramScheduler.screens.workspace

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

// The launches WorkspaceViewModel starts, on the IO dispatcher (data) or the main one (subscribeData).

internal fun WorkspaceViewModel.launchCreateWorkspace() = viewModelScope.launch(Dispatchers.IO) {
    mutableMessage.postValue(true)
    val result = repository.createWorkspace()
    result.success?.let { mutableEvents.postValue(Unit) }
    result.failure?.let { mutableAccounts.postValue(it.message) }
    mutableMessage.postValue(false)
}

internal fun WorkspaceViewModel.launchDeleteAccountFromBusiness(accountId: Int, businessId: Int) = viewModelScope.launch(Dispatchers.IO) {
    mutableMessage.postValue(true)
    val result = repository.deleteAccFromBusiness(businessId, accountId)
    result.success?.let { model ->
        // The deleted account was the active one: switch to another account of the same business
        if (model.success == true && repository.getLocalUser()?.activeAccountId == accountId) {
            val accounts = state.findBusinessAccounts(businessId)?.accounts
            val rest = if ((accounts?.size ?: 0) > 1) accounts?.filter { it.id != accountId } else accounts
            if (!rest.isNullOrEmpty()) switchAccount(rest.first().id)
        }
    }
    result.failure?.let { mutableAccounts.postValue(it.message) }
    mutableMessage.postValue(false)
}

internal fun WorkspaceViewModel.launchSetAccountCanAutoPost(accountId: Int, canAutoPost: Boolean) = viewModelScope.launch(Dispatchers.IO) {
    repository.setAccountCanAutoPost(accountId, canAutoPost).failure?.let { mutableAccounts.postValue(it.message) }
}

internal fun WorkspaceViewModel.launchSwitchAccount(accountId: Int) = viewModelScope.launch(Dispatchers.IO) {
    // Reselecting the active account does nothing.
    if (accountId != state.activeAccountId) repository.switchUserAccount(accountId)
}

internal fun WorkspaceViewModel.launchSubscribeData() = viewModelScope.launch {
    combine(repository.getUserLiveData().asFlow(), repository.getWorkspacesLive().asFlow()) { user, businesses ->
        // -1 stands for no signed-in user or no active account; the collapsed set is kept.
        state = WorkspaceData.copy(state, user?.id ?: -1, user?.activeAccountId ?: -1, businesses, null, 8)
        mutableStatus.value = businesses.any { it.business?.ownerId == user?.id }
        buildItems()
    }.collect()
}
