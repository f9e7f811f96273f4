/*
 * Picks the Linktree step the connect screen shows for the active account: connect, reconnect or
 * schedule links. It checks the account platform, the brand's Linktree profile metadata and the
 * token expiry in that order, and stops at the first check that fails. Whether feeds can be
 * scheduled comes from socialFeedData, which is fetched over GraphQL only while that map is empty.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

import com.symero.planyourgramScheduler.data.model.graphql.SocialFeedType
import com.symero.planyourgramScheduler.data.model.graphql.SocialIntegrationType
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import extensions.intOrZero
import kotlinx.coroutines.flow.update

internal suspend fun ConnectLinktreeAccountViewModelImpl.checkLinktreeData() {
    val userAccount = repository.getActiveUserAccountWithId(
        repository.getLocalUser()?.activeAccountId.intOrZero()
    ) ?: return
    // Only Instagram business accounts get a Linktree step. Other platforms, and a missing
    // account, return without touching the state.
    if (userAccount.platform != "IG_BUSINESS") return

    val brandId = userAccount.brandId.intOrZero()
    val brandUuid = userAccount.brandUuid.orEmpty()
    val brand = repository.getBrand(brandId)

    val profileMetadata = brand?.linktreeProfileMetadata
    // A missing brand or missing Linktree profile metadata means the account is not linked yet, so
    // the connect step is shown.
    if (profileMetadata == null) {
        _uiState.update { currentState ->
            ConnectLinktreeAccountUiState.`copy$default`(currentState, ConnectLinktreeAccount.INSTANCE, false, 2)
        }
        return
    }

    val businessUuid = userAccount.businessUuid.orEmpty()
    // Refreshes the stored token expiry; the result itself is not used here
    repository.getUserLinktreeTokensExpires(businessUuid, brandUuid)
    // Expiry is read from the view model's account, not from userAccount. An empty value counts as
    // expired.
    val isTokenExpired = account.graphQlTokenExpiresAt.orEmpty().let { expiresAt ->
        if (expiresAt.isEmpty()) {
            true
        } else {
            val expirationTime = DateTimeUtils.parseDate(
                expiresAt,
                "yyyy-MM-dd HH:mm:ss",
                DateTimeUtils.getUtcTimeZone()
            ).time
            // The expiry is parsed as UTC, and the token stays valid through its exact expiry
            // millisecond.
            System.currentTimeMillis() > expirationTime
        }
    }
    if (isTokenExpired) {
        _uiState.update { currentState ->
            ConnectLinktreeAccountUiState.`copy$default`(currentState, ReconnectLinktreeAccount.INSTANCE, false, 2)
        }
        return
    }

    // A non-empty cache answers at once. A profile uuid missing from the map yields false.
    if (socialFeedData.hasSocialFeedMap.isNotEmpty()) {
        _uiState.update { currentState ->
            ConnectLinktreeAccountUiState.`copy$default`(currentState, ScheduleLinks(socialFeedData.hasSocialFeedMap[profileMetadata.uuid.orEmpty()] == true), false, 2)
        }
    } else {
        // Schedule links show as available while the check runs, and a failed fetch leaves them
        // that way.
        _uiState.update { currentState ->
            ConnectLinktreeAccountUiState.`copy$default`(currentState, ScheduleLinks(true), false, 2)
        }

        val response = graphQlRepository.getLinktreeUserWithSocialFeed(brandUuid).success
        if (response != null) {
            // Each account uuid maps to true only if the account has both an Instagram feed and an
            // Instagram business integration. With duplicate uuids the last one wins, and an empty
            // result makes the next call fetch again.
            socialFeedData = LinktreeSocialFeedData(
                response.data.currentUser?.accounts?.associate { account ->
                    account.uuid.orEmpty() to (account.socialFeeds?.any { feed ->
                        feed.type == SocialFeedType.INSTAGRAM
                    } == true && account.socialIntegrations?.any { integration ->
                        integration.type == SocialIntegrationType.INSTAGRAM_BUSINESS
                    } == true)
                } ?: emptyMap()
            )

            _uiState.update { currentState ->
            ConnectLinktreeAccountUiState.`copy$default`(currentState, ScheduleLinks(socialFeedData.hasSocialFeedMap[profileMetadata.uuid.orEmpty()] == true), false, 2)
        }
        }
    }
}
