/*
 * Each class stores one login action's inputs as private fields at construction. When the
 * coroutine invokes it, it hands them in the same order to a single LoginViewModelImpl function
 * and leaves the scope unused. The view model comes first in every constructor except the Facebook
 * completion body, which takes the response JSON and access token before it. None of these bodies
 * switches dispatcher, so each function runs on whatever dispatcher its launch chose.
 */
package com.symero.planyourgramScheduler.screens.login

import com.facebook.AccessToken
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.json.JSONObject

// The coroutine bodies that LoginViewModelImpl and FacebookMeCallback launch, each running its
// body function; the trailing continuation argument is the launch's own and is not kept.

internal class `LoginViewModelImpl$login$1`(private val vm: LoginViewModelImpl, private val email: String, private val password: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loginBody(email, password)
}

internal class `LoginViewModelImpl$signUp$1`(private val vm: LoginViewModelImpl, private val email: String, private val password: String, private val name: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The three strings go on as email, password, name; swapping the constructor's order would
     * send them to the wrong parameters with no type error.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.signUpBody(email, password, name)
}

internal class `LoginViewModelImpl$logOut$1`(private val vm: LoginViewModelImpl, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Logging out needs no input beyond the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.logOutRequest()
}

internal class `LoginViewModelImpl$saveSignInType$1`(private val vm: LoginViewModelImpl, private val type: SignedType, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveSignInTypeBody(type)
}

internal class `LoginViewModelImpl$loginWithGoogle$1`(private val vm: LoginViewModelImpl, private val googleData: GoogleAccountData, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The Google account data object is passed on as received.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.googleLoginBody(googleData)
}

internal class `LoginViewModelImpl$loginWithLinktree$1`(private val vm: LoginViewModelImpl, private val token: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The token string is forwarded unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.linktreeLoginBody(token)
}

internal class `LoginViewModelImpl$sendRecoverLink$1`(private val vm: LoginViewModelImpl, private val email: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.sendRecoverLinkBody(email)
}

// The set-new-password screen's call: (new password, the reset link's hash, its email), the order
// changeUserPassword is called in.
internal class `LoginViewModelImpl$changeUserPassword$1`(private val vm: LoginViewModelImpl, private val newPassword: String, private val hash: String, private val email: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.changeUserPasswordRequest(newPassword, hash, email)
}

internal class `LoginViewModelImpl$loginWithFacebook$request$1$onCompleted$2`(private val data: JSONObject, private val accessToken: AccessToken, private val vm: LoginViewModelImpl, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The response JSON and its access token are forwarded together in one call.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.facebookLoginCompletion(data, accessToken)
}
