/*
 * Turns a Facebook Graph page listing into observable lists of Instagram business accounts for the
 * connect-business dialog. The Graph callback onCompleted parses the response into the base
 * class's selectedAccounts, or fires successEvent for two error codes, and always clears
 * mutableLoading. onUpdateAccountData then builds InstagramAccount rows from page data and posts
 * them to accounts2. It either marks which pages the chosen business already has connected or, in
 * reconnect mode, keeps only the page of the active account. The base class reads this model's
 * LiveData through the overridden getters, and attachFbAccount runs the base class's linking body
 * on the IO dispatcher.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount.Data
import com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount.FbAccountsResp
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import com.facebook.GraphResponse
import com.symero.planyourgramScheduler.data.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import extensions.intOrZero

class BusinessAccountsModel(
        val repository: DataSource,
        account: Account
) : BusinessAccountViewModel(account) {

        /**
         * Cancelled in onCleared, before the base class is cleared.
         */
        internal var job: Job? = null
        /**
         * Only onUpdateAccountData writes this, through postValue, and observers get it read-only
         * through accounts2.
         */
        private val instagramAccounts  = MutableLiveData<List<InstagramAccount>>()
        val accounts2: LiveData<List<InstagramAccount>> = instagramAccounts

        val isLoading = MutableLiveData<Boolean>()
        override fun getMutableAccounts() = isLoading

        /** The connected account's name: the connection is done. */
        val loadingState = MutableLiveData<String>()

        /** The account is connected elsewhere: the message to show. */
        val errorState = MutableLiveData<String>()

        /** The server's refusal, shown as it came. */
        val openExistingDialog = MutableLiveData<String>()
        /**
         * getAccounts hands the base class this String stream, not a list of accounts.
         */
        override fun getAccounts() = openExistingDialog

        /**
         * mutableLoading belongs to the base class, and onCompleted sets it to false at the end of
         * every response.
         */
        override fun getLoading() = mutableLoading

        /**
         * It is private, so only this class can change it, and others read it through pending.
         */
        private val pendingState = MutableLiveData<Boolean>()

        val pending: LiveData<Boolean>
                get() = pendingState


        private val reconnectState = MutableLiveData<BusinessIGReconnectType?>()

        val state: LiveData<BusinessIGReconnectType?>
        get() = reconnectState

        /**
         * onCompleted fires this for Graph error codes 2500 and 190, and getResource gives it to
         * the base class.
         */
        val successEvent = SingleLiveEvent<Unit>()
        override fun getResource() = successEvent

        /** The first account of its kind is connected: the celebration. */
        val sessionState = SingleLiveEvent<Unit>()

        override suspend fun currentUser(): User? = repository.getLocalUser()

        /**
         * Exactly one branch runs, chosen by whether the response carries an error. Assigning
         * .value on LiveData requires the main thread, so this callback must be called there.
         */
        override fun onCompleted(response: GraphResponse) {
                response.error?.let { error ->


                        if (error.errorCode == 2500 || error.errorCode == 190) {

                                successEvent.value = Unit

                        }


                } ?: run {


                        val jsonObject = response.jsonObject
                        val gson = Gson()
                        // The raw JSON is reparsed with Gson so that each page's linked Instagram
                        // business account becomes typed data.
                        val fbAccountsResp = gson.fromJson<FbAccountsResp>(jsonObject?.toString(), FbAccountsResp::class.java)
                        // Pages whose linked username is empty are dropped. For example, three
                        // pages where one has userName "" give two kept pages.
                        val selectedAccounts = fbAccountsResp.data.filter { it.instagramBusinessAccount.userName.length > 0 }

                        this.selectedAccounts.value = selectedAccounts
                }

                mutableLoading.value = false
        }


        /**
         * This suspends because reconnect mode reads the repository, and it publishes with
         * postValue, so it may run off the main thread. If it posts twice before the main thread
         * handles the first post, only the last list is delivered. A null reconnectType lists the
         * matching pages; any non-null value only selects the reconnect branch.
         */
        suspend fun  onUpdateAccountData(businessId: Int?, accounts: List<BusinessesWithAccounts>,
                                        fbAccounts: List<Data>,
                                        reconnectUserName: String? = null,
                                        reconnectType: BusinessIGReconnectType? = null) {

                val newAccounts = mutableListOf<InstagramAccount>() // Create a new list to store InstagramAccounts

                if (reconnectType == null) {

                        // These are the page ids of the IG_BUSINESS accounts already on the
                        // business with this businessId. An unmatched business gives an empty
                        // list, so no page is marked connected.
                        val connectedIgIds = accounts.find { it.business?.id == businessId }?.accounts?.filter { it.platform == "IG_BUSINESS" }
                                ?.mapNotNull { it.facebookPageId } ?: emptyList()

                        // Only pages whose username holds the search text (reconnectUserName), ignoring
                        // case, are kept; an empty search keeps them all.
                        val fbAccounts = fbAccounts.filter {
                                it.instagramBusinessAccount.userName.contains(reconnectUserName.orEmpty(), ignoreCase = true)
                        }
                        // Page ids are parsed to Long and a non-numeric id becomes -1. For
                        // example, "12345" gives 12345L, which is marked connected if
                        // connectedIgIds holds it.
                        fbAccounts.forEach { fbAccountsResp ->

                                val newAccount = InstagramAccount(
                                        fbAccountsResp.instagramBusinessAccount.igId,
                                        fbAccountsResp.instagramBusinessAccount.userName,
                                        fbAccountsResp.instagramBusinessAccount.profilePicture,
                                        fbAccountsResp.id.toLongOrNull() ?: -1L,
                                        connectedIgIds.contains(fbAccountsResp.id.toLongOrNull() ?: -1L)
                                )

                                newAccounts.add(newAccount) // Add the new InstagramAccount to the list
                        }

                        // The list is posted even when empty, so a search that matches nothing
                        // clears what is shown.
                        instagramAccounts.postValue(newAccounts)

                }else {

                        //get connected account details
                        val firebaseUser = repository.getLocalUser()
                        // In reconnect mode the only candidate is the local user's active account.
                        val currentUserAccount = repository.getActiveUserAccountWithId(firebaseUser?.activeAccountId.intOrZero())
                        val currentUserAccountName = currentUserAccount?.userName ?: ""

                        // Both checks must pass: reconnectUserName matches ignoring case, and the
                        // stored name matches exactly. For example, with stored name "Shop" and
                        // search "shop", page "Shop" is kept but page "SHOP" is dropped.
                        val filteredFbAccounts = if(currentUserAccountName.isNotEmpty()) fbAccounts.filter {
                                it.instagramBusinessAccount.userName.equals(reconnectUserName, ignoreCase = true)
                                        && it.instagramBusinessAccount.userName == currentUserAccountName
                        } else emptyList() //if current acount name is empty, just return empty list

                        // Each kept page is marked connected without checking the business's
                        // accounts.
                        filteredFbAccounts.forEach { fbAccountsResp ->

                                val newAccount = InstagramAccount(
                                        fbAccountsResp.instagramBusinessAccount.igId,
                                        fbAccountsResp.instagramBusinessAccount.userName,
                                        fbAccountsResp.instagramBusinessAccount.profilePicture,
                                        fbAccountsResp.id.toLongOrNull() ?: -1L,
                                        true
                                )

                                newAccounts.add(newAccount) // Add the new InstagramAccount to the list
                        }

                        instagramAccounts.postValue(newAccounts)

                }
        }

        /**
         * Returns at once. The linking runs on Dispatchers.IO in viewModelScope and is cancelled
         * when the ViewModel is cleared. The body takes businessId before igId.
         */
        fun attachFbAccount(activeAccountId: Long, igId: String,
                             businessId: Int?) {

                viewModelScope.launch(Dispatchers.IO) {
                attachFbAccountBody(activeAccountId, businessId, igId)
                }
        }

        override fun onCleared() {
                job?.cancel()
                super.onCleared()
        }

}
