/*
 * Looks up a Linktree user by username over a GraphQL remote service. Both methods forward the
 * username unchanged to a different service call, one for the user's accounts and one for the
 * social feeds, and each hands the call to the inherited makeRequest, which produces the
 * RequestResult. The class keeps no state of its own, so the two calls may be made in any order.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserWithSocialFeedResponse
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.LinktreeGraphQlRemoteService

/**
 * remoteService overrides the base property with the narrower LinktreeGraphQlRemoteService type,
 * so LinktreeGraphQlRemoteService must be a subtype of the base property's type; BaseRepository
 * and these methods then use the same instance, and the other constructor parameters are only
 * passed up to BaseRepository.
 */
class GraphQlRepositoryImpl(override val remoteService: LinktreeGraphQlRemoteService,
                            localSource: LocalDataSource,
                            context: PlannApplication,
                            userInfo: Account):
    BaseRepository(localSource, remoteService, context, userInfo), GraphQlRepository {


    /**
     * Return [LinktreeUserWithSocialFeedResponse] by Linktree username
     */
    override suspend fun getLinktreeUserWithAccounts(username: String): RequestResult<LinktreeUserWithSocialFeedResponse> =
        makeRequest(remoteService.getLinktreeUserWithAccounts(username))


    /**
     * Return [LinktreeUserWithSocialFeedResponse] by Linktree username
     */
    override suspend fun getLinktreeUserWithSocialFeed(username: String): RequestResult<LinktreeUserWithSocialFeedResponse> =
        makeRequest(remoteService.getLinktreeUserWithSocialFeeds(username))

}
