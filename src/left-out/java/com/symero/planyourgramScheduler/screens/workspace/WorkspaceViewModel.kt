/*
 * Merges the repository's user and workspace live data into a cached State and publishes the
 * business list and an ownership flag. It also runs workspace creation, account removal, auto-post
 * and account-switch requests in coroutines. The combine in subscribeData keeps state current, and
 * deleteAccountFromBusiness and switchAccount read it to choose and compare accounts. Failure
 * messages from the requests go to errors.
 */
package com.symero.planyourgramScheduler.screens.workspace

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.source.DataSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WorkspaceViewModel(private val repository: DataSource) : BaseViewModel() {
    /**
     * Snapshot rebuilt on each combined emission, where -1 marks a missing user or active account.
     */
    data class State(
        val userId: Int = -1,
        val activeAccountId: Int = -1,
        val businessList: List<BusinessesWithAccounts> = emptyList()
    )

    /**
     * Replaced by copy in subscribeData and never mutated in place, so any read before the first
     * emission sees the defaults.
     */
    private var state = State()

    private val _events = MutableLiveData<Unit>()
    val events: LiveData<Unit> get() = _events

    private val mutableAccounts = MutableLiveData<String>()
    val errors: LiveData<String> get() = mutableAccounts

    /**
     * Set true around createWorkspace and deleteAccountFromBusiness only, while
     * setAccountCanAutoPost leaves it alone.
     */
    private val mutableMessage = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> get() = mutableMessage

    private val mutableStatus = MutableLiveData<Boolean>()
    val isOwner: LiveData<Boolean> get() = mutableStatus

    private val mutableBusinesses = MutableLiveData<List<BusinessesWithAccounts>>()
    val businesses: LiveData<List<BusinessesWithAccounts>> get() = mutableBusinesses

    init {
        subscribeData()
    }

    fun createWorkspace() {
        vmScope.launch {
            mutableMessage.value = true
            val result = repository.createWorkspace()
            // Success and failure are checked independently, so a result carrying both would fire
            // an event and an error.
            result.success?.let {
                this@WorkspaceViewModel._events.value = Unit
            }
            result.failure?.let {
                this@WorkspaceViewModel.mutableAccounts.value = it.message
            }
            mutableMessage.value = false
        }
    }

    fun deleteAccountFromBusiness(businessId: Int, accountId: Int) {
        vmScope.launch {
            mutableMessage.value = true
            val result = repository.deleteAccFromBusiness(businessId, accountId)
            result.success?.let { model ->
                val user = repository.getLocalUser()
                if (model.success == true) {
                    // The deleted account was the active one: switch to another account of the same business
                    if (user?.activeAccountId == accountId) {
                        // Candidates come from the cached state rather than the server response,
                        // so the deleted account can still be in this list.
                        val connectedAccs = state.businessList.find {
                            it.business?.id == businessId
                        }
                            ?.accounts
                        // Accounts [5, 7] with 5 deleted give [7], and the switch goes to 7. A
                        // single account [5] is kept as is, and switchAccount(5) returns early
                        // while state.activeAccountId is still 5.
                        val newList = if (connectedAccs?.size ?: 0 > 1) {
                            connectedAccs?.filter { it.id != accountId }
                        } else {
                            connectedAccs
                        }
                        if (!newList.isNullOrEmpty()) {
                            switchAccount(newList.first().id)
                        }
                    }
                }
            }
            result.failure?.let {
                mutableAccounts.value = it.message
            }
            mutableMessage.value = false
        }
    }

    fun setAccountCanAutoPost(accountId: Int, canAutoPost: Boolean) {
        vmScope.launch {
            val result = repository.setAccountCanAutoPost(accountId, canAutoPost)
            result.failure?.let { mutableAccounts.value = it.message }
        }
    }

    private fun subscribeData() {
        vmScope.launch {
            val userFlow = repository
                .userLiveData
                .asFlow()
            val businessesFlow = repository
                .workspacesLive
                .asFlow()
            // Emits only once both flows have produced a value, then again on each change of
            // either.
            combine(
                userFlow,
                businessesFlow
            ) { user, businesses ->
                val userId = user?.id ?: -1
                val activeAccountId = user?.activeAccountId ?: -1
                state = state.copy(
                    userId = userId,
                    activeAccountId = activeAccountId,
                    businessList = businesses
                )
                // True when any business's ownerId equals the current user's id.
                val isOwner = businesses.find {
                    it.business?.ownerId == user?.id
                } != null
                mutableStatus.value = isOwner
                findBusinessAccounts()
            }
                .flowOn(Dispatchers.Main)
                .collect()
        }
    }

    private fun findBusinessAccounts() {
        mutableBusinesses.value = state.businessList
    }

    fun switchAccount(accountId: Int) {
        vmScope.launch {
            // Skips the repository call when the target account is already the active one.
            if (accountId == state.activeAccountId) {
                return@launch
            }
            repository.switchUserAccount(accountId)
        }
    }
}
