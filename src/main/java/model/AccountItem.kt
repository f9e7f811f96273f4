package model

/**
 * A Linktree account in the account picker: its uuid and id, its avatar, page title and username, and whether
 * it is the one picked.
 */
class AccountItem(
    @JvmField val uuid: String?,
    @JvmField val id: Int,
    @JvmField val avatar: AccountAvatar,
    @JvmField val pageTitle: String?,
    @JvmField val username: String,
    @JvmField val isSelected: Boolean,
)

/** How an account's avatar is drawn. */
sealed class AccountAvatar

/** A coloured circle with the account's initial. */
class AccountColorAvatar(val color: String, val title: String) : AccountAvatar()

/** The account's picture (its custom avatar, else its profile picture). */
class AccountImageAvatar(val imageUrl: String?, val fallbackUrl: String?) : AccountAvatar()
