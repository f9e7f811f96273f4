/*
 * Connects the current Facebook login to the repository for a page and brand, then reports through
 * the view model's LiveData: loading flag, already-connected or error text, connected user name, a
 * one-time celebration and dismissal.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage

import com.facebook.AccessToken
import logging.PlaybackLogger
import org.json.JSONObject

internal suspend fun FacebookAccountsViewModel.attachFbAccount(
    fbId: Long,
    brandId: Int?,
    shouldSwitchAccount: Boolean
) {
    // Without a current access token nothing is posted, so the loading flag is never raised.
    val token = AccessToken.getCurrentAccessToken()?.token ?: return
    isLoading.postValue(true)
    val result = repository.createFbAccount(fbId.toString(), token, brandId)
    result.failure?.let { err ->
        try {
            // A failure message that is not JSON throws here and falls to the catch, which posts
            // the raw message to accountsState instead.
            val jsonObj = JSONObject(err.message ?: "")
            accountAlreadyConnected.postValue(if (jsonObj.has("account_exist_email")) {
                val existingEmail = jsonObj.getString("account_exist_email")
                if (existingEmail.isNotEmpty()) {
                    "Facebook page is already connected to Plann with $existingEmail"
                } else {
                    "Facebook page is already connected to Plann"
                }
            } else {
                "Facebook page is already connected to Plann"
            })
        } catch (e: Exception) {
            PlaybackLogger.logError()
            accountsState.postValue(err.message)
        }
    }
    // Without a success value, loading is cleared and the function ends, so the error path stops
    // here once its message is posted.
    val successResponse = result.success ?: run {
        isLoading.postValue(false)
        return
    }
    // Tooltip and celebration only while the "FB" celebration dialog has not been shown yet
    val shouldSubscribe = !account.isAccountConnectedCelebrationDialogShown("FB")
    if (shouldSubscribe) {
        account.setFacebookHomeTooltipShouldBeShown(true)
    }
    if (shouldSwitchAccount) {
        repository.switchUserAccount(
            successResponse.data?.instagramId ?: ""
        )
    }
    successResponse.data?.userName?.let { accountConnected.postValue(it) }
    if (shouldSubscribe) {
        account.setAccountConnectedCelebrationDialogShown("FB")
        showConnectedDialog.postValue(Unit)
    }
    dismissEvent.postValue(Unit)
    isLoading.postValue(false)
}
