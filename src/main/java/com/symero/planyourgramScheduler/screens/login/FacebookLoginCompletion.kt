/*
 * Completes a Facebook login by building a RegisterFacebookUser from the JSON's id and name plus
 * the access token and sending it to the data source. On success it stores the returned token,
 * fetches the authorized user and sets signedIn from the account's creation time. It then posts
 * the user, a sign-in label and a true loginResult, and saves the sign-in type and new-account
 * flag on account.
 */
package com.symero.planyourgramScheduler.screens.login

import com.facebook.AccessToken
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.concurrent.TimeUnit
import org.json.JSONObject

internal suspend fun LoginViewModelImpl.facebookLoginCompletion(
    data: JSONObject,
    accessToken: AccessToken
) {
    val fbUser = RegisterFacebookUser(
        data.getString("id"),
        accessToken.token,
        data.getString("name")
        )
    val result = dataSource.loginFbUser(fbUser)
    result.failure?.run {
        errorMessage.postValue(message)
        loginResult.postValue(false)
    }
    val u = result.success?.data ?: return
    u.accessToken?.also { token->
        account.setToken(token)
    }
    dataSource.getAuthorizedUser()
    // An account created less than a minute ago counts as a new sign-up
    val createdTime = DateTimeUtils.parseDate(u.createdAt).time
    val currentTimeMillis = System.currentTimeMillis()
    // toSeconds truncates, so an account created 59,999 ms ago gives 59 < 60 and counts as new,
    // while one created 60,000 ms ago gives 60 and does not.
    this@facebookLoginCompletion.signedIn =
        TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - createdTime) < TimeUnit.MINUTES.toSeconds(1L)
    u.copy(email = dataSource.getLocalUser()?.email).also { recoverResult.postValue(it) }
    if (this@facebookLoginCompletion.signedIn) {
        setOfferAvailableTimestamp()
        signUpResult.postValue("sign up fb")
        saveSignInType(SignedType.fb_sign_up)
    } else {
        signUpResult.postValue("sign in fb")
        saveSignInType(SignedType.fb_sign_in)
    }
    account.setIsNew(this@facebookLoginCompletion.signedIn)
    loginResult.postValue(true)
}
