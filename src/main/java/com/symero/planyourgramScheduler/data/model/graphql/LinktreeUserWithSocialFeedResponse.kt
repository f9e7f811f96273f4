/*
 * Mirrors the JSON reply to the account queries: data holds an optional current user whose
 * accounts carry profile fields plus optional lists of feed and integration types.
 */
package com.symero.planyourgramScheduler.data.model.graphql

data class LinktreeUserWithSocialFeedResponse(
    val data: Data
) {
    data class Account(
        val uuid: String?,
        val id: Int,
        val username: String?,
        val pageTitle: String?,
        val customAvatar: String?,
        val profilePicture: String?,
        val socialFeeds: List<SocialFeed>?,
        val socialIntegrations: List<SocialIntegration>?
    )

    data class CurrentUser(
        val accounts: List<Account>
    )

    /**
     * currentUser is nullable, so callers must check it before reading accounts.
     */
    data class Data(
        val currentUser: CurrentUser?
    )

    data class SocialFeed(      //Linktree object
        val type: SocialFeedType?
    )

    data class SocialIntegration(  //Instagram object
        val type: SocialIntegrationType?
    )
}
