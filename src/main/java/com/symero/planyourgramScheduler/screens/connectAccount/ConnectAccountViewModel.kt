/*
 * Connects a social account from an authorization code by running a per-platform suspend routine
 * on the IO dispatcher. Each routine turns loading on, registers through the data source, sends a
 * failure to the error or existing-account stream and a success through the shared connected path,
 * then turns loading off. The brand id and source are read during a connection and cleared after
 * it, so callers set them before calling connectAccount. Results are posted to LiveData because
 * the work runs off the main thread.
 */
package com.symero.planyourgramScheduler.screens.connectAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokStateGenerator
import extensions.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ConnectAccountViewModel(
    private val dataSource: DataSource,
    private val account: Account
) : ViewModel() {

    /**
     * Posted true when a connection starts and false when its routine finishes, whether it
     * succeeded or failed.
     */
    val loadingState = MutableLiveData<Boolean>()
    val accountConnected = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Holds the email already linked to the account, paired with the platform key that reported
     * it.
     */
    val existingAccountEmail = MutableLiveData<Pair<String, String>>()
    val celebrationPlatform = MutableLiveData<String>()

    /** The brand the account joins (null: a new one) and the page the connection started from. */
    var brandId: Int? = null
    var source: String? = null

    /**
     * A platform string that matches no branch launches nothing, so no loading or error state is
     * posted.
     */
    fun connectAccount(authCode: String, platform: String) {
        when (platform) {
            "IG_BUSINESS" -> {
                viewModelScope.launch(Dispatchers.IO) {
                    onConnectBusiness(authCode)
                }
            }
            "IG_PERSONAL" -> {
                viewModelScope.launch(Dispatchers.IO) {
                    onConnectPersonalInstagram(authCode)
                }
            }
            "YOUTUBE" -> {
                viewModelScope.launch(Dispatchers.IO) {
                    onConnectYouTube(authCode)
                }
            }
            "PINTEREST" -> {
                viewModelScope.launch(Dispatchers.IO) {
                    onConnectPinterest(authCode)
                }
            }
            "TIKTOK" -> {
                viewModelScope.launch(Dispatchers.IO) {
                    onConnectTikTok(authCode)
                }
            }
        }
    }

    /**
     * Failure messages are parsed as JSON. For example, {"account_exist_email":"a@b"} with
     * "YOUTUBE" posts Pair("a@b", "YOUTUBE"). Any other JSON, or text that does not parse, is
     * posted unchanged as the error.
     */
    fun onConnectResponse(response: String, platform: String) {
        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.has("account_exist_email")) {
                val existingEmail = jsonObject.getString("account_exist_email")
                existingAccountEmail.postValue(Pair(existingEmail, platform))
            } else {
                errorMessage.postValue(response)
            }
        } catch (e: Exception) {
            errorMessage.postValue(response)
        }
    }

    /**
     * Switches the active account only when the result has an instagramId. A null platform becomes
     * the empty key. The flag is stored before posting, so the celebration appears once per
     * platform key, while accountConnected is posted on every success.
     */
    private suspend fun onAccountConnected(userAccount: UserAccount) {
        userAccount.instagramId?.let { dataSource.switchUserAccount(it) }
        val platform = userAccount.platform ?: ""
        if (!account.isAccountConnectedCelebrationDialogShown(platform)) {
            account.setAccountConnectedCelebrationDialogShown(platform)
            celebrationPlatform.postValue(platform)
        }
        accountConnected.postValue(Unit)
    }

    suspend fun onConnectBusiness(authCode: String) {
        loadingState.postValue(true)

        val user = dataSource.getLocalUser()
        // With no local user, the id falls back to 0. Both lookups below use this same id.
        val activeAccountId = user?.activeAccountId.intOrZero()
        val account = dataSource.getActiveUserAccountWithId(activeAccountId)
        val currentAccount = dataSource.getActiveUserAccountWithId(activeAccountId)
        val currentBusinessId = currentAccount?.businessId.intOrZero()

        // A personal Instagram account that is active is detached from its business before
        // registering. It is also deleted locally after the response, whether registration
        // succeeded or failed.
        if (account?.platform == "IG_PERSONAL") {
            dataSource.deletePersonalAccFromBusiness(currentBusinessId, activeAccountId)
        }

        val response = dataSource.registerInstagramAccountThroughIG(authCode, brandId, source.orEmpty())

        response.failure?.let {
            onConnectResponse(it.message, "IG_BUSINESS")
        }
        response.success?.data?.account?.let {
            onAccountConnected(it)
        }

        if (account?.platform == "IG_PERSONAL") {
            dataSource.deleteLocalAccount(currentBusinessId, activeAccountId)
        }
        // Cleared so a later connection does not reuse this brand or source.
        brandId = null
        source = null

        loadingState.postValue(false)
    }

    suspend fun onConnectPersonalInstagram(authCode: String) {
        loadingState.postValue(true)

        val response = dataSource.registerInstagramUser(authCode, brandId, source.orEmpty())

        response.failure?.let {
            onConnectResponse(it.message, "IG_PERSONAL")
        }
        response.success?.data?.account?.let {
            onAccountConnected(it)
        }

        brandId = null
        source = null
        loadingState.postValue(false)
    }

    suspend fun onConnectPinterest(authCode: String) {
        loadingState.postValue(true)

        val response = dataSource.registerPinterest(authCode, brandId, source.orEmpty())

        // Pinterest failures skip the existing-email check and are posted as raw text.
        response.failure?.let {
            errorMessage.postValue(it.message)
        }
        response.success?.data?.account?.let {
            onAccountConnected(it)
        }

        brandId = null
        source = null

        loadingState.postValue(false)
    }

    suspend fun onConnectTikTok(authCode: String) {
        loadingState.postValue(true)

        // The token exchange passes the shared generated state. The brand is looked up by brandId,
        // or 0 when it is null, and a missing brand gives an empty uid.
        val response = dataSource.getTiktokAccessToken(authCode, TikTokStateGenerator.state)
        val business = dataSource.getBrand(brandId.intOrZero())
        val businessUid = business?.uuid ?: ""
        response.success?.data?.let {
            // The token data is stamped with the brand's uuid before it is sent with the source to
            // updateTiktok.
            val payload = it.copy(uid = businessUid)
            val response = dataSource.updateTiktok(payload, source.orEmpty())
            response.failure?.let {
                onConnectResponse(it.message, "TIKTOK")
            }
            response.success?.data?.account?.let {
                onAccountConnected(it)
            }
        }
        // This branch covers only a failed token exchange. Failures from updateTiktok are handled
        // above.
        response.failure?.let {
            errorMessage.postValue(it.message)
        }
        brandId = null
        source = null
        loadingState.postValue(false)
    }

    suspend fun onConnectYouTube(authCode: String) {
        loadingState.postValue(true)
        // Same flow as personal Instagram, with failures checked for an existing account under
        // "YOUTUBE".
        val response = dataSource.registerYouTube(authCode, brandId, source.orEmpty())
        response.failure?.let {
            onConnectResponse(it.message, "YOUTUBE")
        }
        response.success?.data?.account?.let {
            onAccountConnected(it)
        }
        brandId = null
        source = null
        loadingState.postValue(false)
    }
}
