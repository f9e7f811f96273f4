/*
 * Sends a fixed GraphQL query for each account's uuid, its social feeds including incomplete ones,
 * and its Instagram business integrations.
 */
package com.symero.planyourgramScheduler.data.model.graphql

data class LinktreeUserWithSocialFeedBody(
    val query: String = "{\n        currentUser {\n            accounts {\n                uuid,\n                socialFeeds(filter: {includeIncomplete: true}) {\n                type\n            }\n                socialIntegrations(filter: { type: INSTAGRAM_BUSINESS }) {\n                type\n            }\n            }\n        }\n    }"
)
