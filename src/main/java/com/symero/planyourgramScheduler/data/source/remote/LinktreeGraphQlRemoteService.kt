/*
 * Declares two Retrofit POST calls to the same brand/{brand_uuid} path, both decoded into
 * LinktreeUserWithSocialFeedResponse. Callers inherit the AuthorizeUserRemoteService members, and
 * each call returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.symero.planyourgramScheduler.data.source.remote

import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserAccountsBody
import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserWithSocialFeedBody
import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserWithSocialFeedResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LinktreeGraphQlRemoteService : AuthorizeUserRemoteService  {

    @POST("brand/{brand_uuid}")
    fun getLinktreeUserWithSocialFeeds(
        @Path("brand_uuid") brandUuid: String,
        @Body  body: LinktreeUserWithSocialFeedBody = LinktreeUserWithSocialFeedBody()
    ): Call<LinktreeUserWithSocialFeedResponse>

    /**
     * Same path and response type as the call above; only the default request body differs.
     */
    @POST("brand/{brand_uuid}")
    fun getLinktreeUserWithAccounts(
        @Path("brand_uuid") brandUuid: String,
        @Body  body: LinktreeUserAccountsBody = LinktreeUserAccountsBody()
    ): Call<LinktreeUserWithSocialFeedResponse>
}
