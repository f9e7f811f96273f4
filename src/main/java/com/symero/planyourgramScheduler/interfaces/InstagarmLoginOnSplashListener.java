/*
 * Callback pair for a login request: success delivers a Retrofit user-details response and failure
 * delivers a message.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.UserDetailsResponse;

import retrofit2.Response;

public interface InstagarmLoginOnSplashListener {
    void successInstgarmLoginOnSplash(Response<UserDetailsResponse> response);
    void failedInstgarmLoginOnSplash(String message);
}
