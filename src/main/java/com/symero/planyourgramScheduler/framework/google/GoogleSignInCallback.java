package com.symero.planyourgramScheduler.framework.google;

/**
 * Receives the signed-in Google account. SignInFragment is the only implementation cast to here.
 */
public interface GoogleSignInCallback {
    void loginWithGoogle(GoogleAccountData googleAccount);
}
