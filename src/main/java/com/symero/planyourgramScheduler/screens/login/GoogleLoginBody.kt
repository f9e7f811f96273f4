/*
 * Completes a Google login by sending the account data to the data source and storing the returned
 * token. It then fetches the authorized user and sets signedIn when the account was created less
 * than a minute ago. It posts the user, a label and a true loginResult, and saves the sign-in type
 * and new-account flag on account. A failure posts its message and a false loginResult.
 */
package com.symero.planyourgramScheduler.screens.login

import com.symero.planyourgramScheduler.framework.google.GoogleAccountData
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.concurrent.TimeUnit

internal suspend fun LoginViewModelImpl.googleLoginBody(
    googleData : GoogleAccountData
) {
    val result = dataSource.loginViaGoogle(googleData)
    result.apply {
        failure?.run {
            errorMessage.postValue(message)
            loginResult.postValue(false)
        }
        // Without success data the function returns here, after any failure has been posted, so
        // nothing below runs.
        val u = success?.data ?: return
        u.accessToken?.also { token->
            account.setToken(token)
        }
        dataSource.getAuthorizedUser()
        // An account created less than a minute ago counts as a new sign-up
        val createdTime = DateTimeUtils.parseDate(u.createdAt).time
        val currentTimeMillis = System.currentTimeMillis()
        this@googleLoginBody.signedIn =
            TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - createdTime) < TimeUnit.MINUTES.toSeconds(1L)
        // The posted copy takes its email from the locally stored user, or null when there is
        // none.
        u.copy(email = dataSource.getLocalUser()?.email).also { recoverResult.postValue(it) }
        if (this@googleLoginBody.signedIn){
            setOfferAvailableTimestamp()
            signUpResult.postValue("sign in google")
            saveSignInType(SignedType.google_sign_up)
        } else {
            signUpResult.postValue("sign up google")
            saveSignInType(SignedType.google_sign_in)
        }
        account.setIsNew(this@googleLoginBody.signedIn)
        loginResult.postValue(true)
    }
}
