/*
 * Handles the reply to a Graph API "me" request made for a Facebook sign-in. The view model and
 * access token are captured at construction. onCompleted posts any Graph error message to the view
 * model's errorMessage. When a JSON body arrived, it then hands the body, token and view model to
 * a coroutine started on the IO dispatcher in the view model's scope.
 */
package com.symero.planyourgramScheduler.screens.login;

import androidx.lifecycle.ViewModelKt;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class FacebookMeCallback {
    public final LoginViewModelImpl viewModel;
    public final AccessToken token;

    public FacebookMeCallback(LoginViewModelImpl viewModel, AccessToken token) {
        this.viewModel = viewModel;
        this.token = token;
    }

    public final void onCompleted(JSONObject jsonObject, GraphResponse response) {
        // A null body ends the attempt after posting any Graph error message, and loading is not reset here.
        if (jsonObject == null) {
            FacebookRequestError nullBodyError = response != null ? response.getError() : null;
            if (nullBodyError != null && nullBodyError.getErrorMessage() != null) {
                this.viewModel.errorMessage.postValue(nullBodyError.getErrorMessage());
            }
            return;
        }
        LoginViewModelImpl viewModel = this.viewModel;
        // Here response is used without a null check, so a non-null body is expected to come with
        // a response. An error message is posted, yet the coroutine below still starts.
        FacebookRequestError error = response.getError();
        if (error != null) {
            String message = error.getErrorMessage();
            if (message != null) {
                viewModel.errorMessage.postValue(message);
            }
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new LoginViewModelImpl$loginWithFacebook$request$1$onCompleted$2(jsonObject,
                        token,
                        viewModel,
                        null));
    }
}
