/*
 * Declares the authorize endpoint, which POSTs the email-and-password body and returns an
 * unexecuted Call of a BaseDataModel wrapping the User. AIRemoteService inherits it.
 */
package com.symero.planyourgramScheduler.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody;
import com.symero.planyourgramScheduler.data.model.user.User;

import retrofit2.Call;

public interface AuthorizeUserRemoteService {
    @POST("authorize")
    Call<BaseDataModel<User>> authorizeWithEmailAndPassword(@Body AuthRequestBody body);
}
