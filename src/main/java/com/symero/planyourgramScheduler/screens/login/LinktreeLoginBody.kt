/*
 * Completes a Linktree login from a token that is already issued. It stores the token on account,
 * then fetches the authorized user. When the user is present, it decides from the account's age
 * whether this is a new sign-up and posts the user, a label and a true loginResult. A failure
 * posts its message and a false loginResult. loading brackets the whole call.
 */
package com.symero.planyourgramScheduler.screens.login

import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.concurrent.TimeUnit

internal suspend fun LoginViewModelImpl.linktreeLoginBody(
    token: String
) {
    loading.postValue(true)

    account.setToken(token)
    val result = dataSource.getAuthorizedUser()
    result.success?.data?.run {
        // An account created less than a minute ago counts as a new sign-up
        val createdTime = DateTimeUtils.parseDate(this.createdAt).time
        val currentTimeMillis = System.currentTimeMillis()
        this@linktreeLoginBody.signedIn =
            TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - createdTime) < TimeUnit.MINUTES.toSeconds(1L)
        this.copy(email = dataSource.getLocalUser()?.email).also { recoverResult.postValue(it) }
        if (this@linktreeLoginBody.signedIn){
            setOfferAvailableTimestamp()
            signUpResult.postValue("sign up linktree")
            saveSignInType(SignedType.linktree_sign_up)
        } else {
            signUpResult.postValue("sign in linktree")
            saveSignInType(SignedType.linktree_sign_in)
        }
        this@linktreeLoginBody.account.setIsNew(this@linktreeLoginBody.signedIn)
        loginResult.postValue(true)
    }

    result.failure?.run {
        errorMessage.postValue(message)
        loginResult.postValue(false)
    }
    // loading is cleared on every path, after both the success and the failure branch have run.
    loading.postValue(false)
}
