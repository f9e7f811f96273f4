/*
 * Callback pair for a public user-details request, delivering either the Retrofit response or a
 * failure message.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.IGUserDetailsPublicAPIResponse;

import retrofit2.Response;

public interface IGUserDetailsPublicAPIResponseListener {
    void successIGUserDetailsPublicAPI(Response<IGUserDetailsPublicAPIResponse> response);
    void failedIGUserDetailsPublicAPI(String message);
}
