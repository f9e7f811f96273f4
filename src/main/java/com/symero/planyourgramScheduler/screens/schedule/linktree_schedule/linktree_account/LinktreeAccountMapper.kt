package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account

import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserWithSocialFeedResponse
import model.AccountColorAvatar
import model.AccountImageAvatar
import model.AccountItem

/** The colour of an avatar drawn as an initial, for an account without a picture. */
private const val INITIAL_AVATAR_COLOR = "#43E660"

/**
 * A Linktree account of the GraphQL answer as the picker lists it: its picture (its custom avatar, else its
 * profile picture) or, without one, its initial; selected when its uuid is selectedId.
 */
internal fun LinktreeUserWithSocialFeedResponse.Account.toLinktreeAccount(selectedId: String?): AccountItem {
    val title = pageTitle ?: username.orEmpty()
    val avatar = if (customAvatar != null || profilePicture != null) {
        AccountImageAvatar(customAvatar, profilePicture)
    } else {
        AccountColorAvatar(INITIAL_AVATAR_COLOR, title.take(1).uppercase())
    }
    return AccountItem(uuid, id, avatar, pageTitle, username.orEmpty(), uuid != null && uuid == selectedId)
}
