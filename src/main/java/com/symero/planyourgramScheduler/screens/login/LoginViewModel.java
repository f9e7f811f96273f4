/*
 * Declares, as an abstract ViewModel, email, Facebook, Google and Linktree sign-in, sign-up,
 * password recovery and change, and log-out. Outcomes are exposed as MutableLiveData for observers
 * to read rather than returned.
 */
package com.symero.planyourgramScheduler.screens.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.facebook.AccessToken;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData;

public abstract class LoginViewModel extends ViewModel {
    public abstract void setEnterType(LoginActivity.EnterType type);
    /**
     * The order is old password, new password, login; LoginViewModelImpl validates login as an
     * email and the old password, not the new one.
     */
    public abstract void changeUserPassword(String oldPassword, String newPassword,
                                            String login);
    public abstract MutableLiveData<Boolean> getLoginResult();
    public abstract MutableLiveData<String> getEmail();
    public abstract MutableLiveData<Integer> getValidationError();
    public abstract MutableLiveData<String> getErrorMessage();
    public abstract MutableLiveData<String> getPassword();
    public abstract MutableLiveData<Boolean> getLoading();
    /**
     * A plain boolean read on demand rather than observed; LoginObserver uses it to pick the next
     * screen.
     */
    public abstract boolean isSignedIn();
    public abstract MutableLiveData<String> getSignUpResult();
    public abstract MutableLiveData<LoginActivity.EnterType> getEnterType();
    public abstract MutableLiveData<User> getRecoverResult();
    public abstract void logOut();
    public abstract void login(String email, String password);
    public abstract void loginWithFacebook(AccessToken accessToken);
    public abstract void loginWithGoogle(GoogleAccountData googleAccount);
    public abstract void loginWithLinktree(String token);
    public abstract void sendRecoverLink(String email);
    public abstract void setLoading(boolean loading);
    public abstract void signUp(String email, String password,
                                String name);
}
