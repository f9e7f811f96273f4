package com.symero.planyourgramScheduler.screens.login;

import androidx.lifecycle.l_2;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;

import j8.n0_2;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

import org.json.JSONObject;

/**
 * Handles the reply to the Graph "me" request made in loginWithFacebook.
 */
public final class FacebookMeCallback {
    public final LoginViewModelImpl viewModel;
    public final AccessToken token;

    public FacebookMeCallback(LoginViewModelImpl viewModel, AccessToken token) {
        this.viewModel = viewModel;
        this.token = token;
    }

    public final void onCompleted(JSONObject jsonObject, n0_2 response) {
        // A null body ends the attempt with no error shown, and loading is not reset here.
        if (jsonObject == null) {
            return;
        }
        LoginViewModelImpl viewModel = this.viewModel;
        FacebookRequestError error = response.c;
        // A Graph error message is posted, but the login coroutine below still runs with the
        // returned body.
        if (error != null) {
            String message = error.getErrorMessage();
            if (message != null) {
                viewModel.errorMessage.i(message);
            }
        }
        d0_2.D(l_2.l(viewModel),
                l0.c,
                null,
                new LoginViewModelImpl$loginWithFacebook$request$1$onCompleted$2(jsonObject,
                        token,
                        viewModel,
                        null), 2);
    }
}
