package com.symero.planyourgramScheduler.screens.connectAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class ConnectAccountViewModel(
    private val repository: DataSource,
    private val account: Account
) : ViewModel() {

    val loadingState = MutableLiveData<Any?>()
    val accountConnected = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()
    val existingAccountEmail = MutableLiveData<Pair<String, String>>()
    val celebrationPlatform = MutableLiveData<String>()

    fun connect(authCode: String, platform: String) {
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

    private suspend fun onAccountConnected(userAccount: UserAccount) {
        userAccount.instagramId?.let { repository.switchUserAccount(it) }
        val platform = userAccount.platform ?: ""
        if (!account.isAccountConnectedCelebrationDialogShown(platform)) {
            account.setAccountConnectedCelebrationDialogShown(platform)
            celebrationPlatform.postValue(platform)
        }
        accountConnected.postValue(Unit)
    }

}
