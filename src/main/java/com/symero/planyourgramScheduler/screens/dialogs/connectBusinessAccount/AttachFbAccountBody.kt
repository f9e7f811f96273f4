/*
 * Attaches the current Facebook login to the backend as a business account and reports the result
 * through the model's LiveData fields. isLoading brackets the request, though it is never raised
 * when no Facebook token exists.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import com.facebook.AccessToken
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import org.json.JSONObject

suspend fun BusinessAccountsModel.attachFbAccountBody(fbUserId: Long, brandId: Int?, igBusinessId: String) {
    val accessToken = AccessToken.getCurrentAccessToken() ?: return
    // A missing access token or token string ends the call silently, so no loading, error or
    // dismiss events are posted.
    val polledAccessToken = accessToken.token ?: return
    isLoading.postValue(true)
    val result = repository.createAccountFromFb(
        fbUserId.toString(), polledAccessToken, brandId
    )
    result.failure?.let { failure ->
        try {
            // The failure message is parsed as JSON; any message that is not valid JSON falls to
            // the catch block and opens the existing-account dialog with the raw text instead.
            val jsonBody = JSONObject(failure.message)
            val possibleEmail = if (jsonBody.has("account_exist_email"))
                jsonBody.getString("account_exist_email")
            else ""
            errorState.postValue(if (possibleEmail.isNotEmpty()) {
                "Instagram account is already connected to Plann with $possibleEmail"
            } else "Instagram account is already connected to Plann")
        } catch (ex: Exception) {
            android.util.Log.e("BusinessAccountsModel", "failure: ${failure.message}")
            openExistingDialog.postValue(failure.message)
        }
    }
    val response = result.success
    if (response != null) {
        // A response that arrived but is not marked successful shows its message, or an empty
        // string, in the existing-account dialog.
        if (response.success != true) {
            openExistingDialog.postValue(response.message ?: "")
        } else {
            // The active account is switched only when a brand was given.
            if (brandId != null) {
                repository.switchUserAccount(igBusinessId)
            }
            // loadingState carries the connected user name, or an empty string when data holds no
            // UserAccount.
            loadingState.postValue((response.data as UserAccount?)?.userName ?: "")
            // The celebration dialog is shown only once per account type
            if (!account.isAccountConnectedCelebrationDialogShown("IG_BUSINESS")) {
                account.setAccountConnectedCelebrationDialogShown("IG_BUSINESS")
                sessionState.postValue(Unit)
            }
            dismissEvent.postValue(Unit)
        }
    }

    isLoading.postValue(false)
}
