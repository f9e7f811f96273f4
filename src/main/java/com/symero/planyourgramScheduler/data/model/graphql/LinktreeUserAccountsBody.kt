/*
 * Sends a fixed GraphQL query for the current user's accounts with their titles, usernames,
 * avatars and ids.
 */
package com.symero.planyourgramScheduler.data.model.graphql

data class LinktreeUserAccountsBody(
    val query:String = "{\n        currentUser {\n            accounts {\n                pageTitle,\n                username,\n                customAvatar,\n                id,\n                uuid,\n                profilePicture,\n            }\n        }\n    }"
)
