package com.symero.planyourgramScheduler.screens.login

// held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file; its client throws)
// import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginViewModelImpl.signUpBody(
    email: String,
    password: String,
    name: String
) {
    val result = withContext(Dispatchers.IO) {
        signUpResultRequest(email, password, name)
    }

    result.success?.data?.let {
        // Email sign-up always counts as new, with no check of creation time.
        signedIn = true
        // held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file; its client throws)
        // IntercomUserTracker.identifyUser(it, null, true)
        recoverResult.postValue(it)
        signUpResult.postValue("sign up email")
        saveSignInType(SignedType.email_sign_up)
        setOfferAvailableTimestamp()
    }

    // Called on failure as well; true marks this as a sign-up.
    handleLoginResult(
        result,
        email,
        password,
        true
    )
}
