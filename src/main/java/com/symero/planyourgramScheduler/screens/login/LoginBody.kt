/*
 * Logs in with email and password on the IO dispatcher. On success it posts the user and a "sign
 * in" label and saves the email sign-in type. It then hands every result to handleLoginResult with
 * false.
 */
package com.symero.planyourgramScheduler.screens.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginViewModelImpl.loginBody(
    email: String,
    password: String
) {
    val result = withContext(Dispatchers.IO) {
        authorizeUserRequest(
            email,
            password
        )
    }

    result.success?.data?.run {
        recoverResult.postValue(this)
        signUpResult.postValue("sign in")
        saveSignInType(SignedType.email_sign_in)
    }
    handleLoginResult(
        result,
        email,
        password,
        false
    )
}
