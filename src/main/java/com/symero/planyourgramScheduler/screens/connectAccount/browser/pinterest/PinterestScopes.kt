/*
 * Builds one comma-separated scope string from a fixed list of permission and level pairs, each
 * formatted by PinterestScopeFormatter. The enum constant names are the exact text that ends up in
 * the string.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest

object PinterestScopes {
    /**
     * Computed once, when the object is first used. The ten pairs keep their list order and
     * repeated permissions, giving
     * "ads:read,boards:read,boards:read_secret,...,user_accounts:read".
     */
    val SCOPES = listOf(
        PinterestPermissions.ads to PinterestPermissionLevel.read,
        PinterestPermissions.boards to PinterestPermissionLevel.read,
        PinterestPermissions.boards to PinterestPermissionLevel.read_secret,
        PinterestPermissions.boards to PinterestPermissionLevel.write,
        PinterestPermissions.boards to PinterestPermissionLevel.write_secret,
        PinterestPermissions.pins to PinterestPermissionLevel.read,
        PinterestPermissions.pins to PinterestPermissionLevel.read_secret,
        PinterestPermissions.pins to PinterestPermissionLevel.write,
        PinterestPermissions.pins to PinterestPermissionLevel.write_secret,
        PinterestPermissions.user_accounts to PinterestPermissionLevel.read,
    ).joinToString(",", transform = PinterestScopeFormatter)

    /**
     * Renaming a constant here or in PinterestPermissions changes the scope text, since the names
     * are written as-is.
     */
    enum class PinterestPermissionLevel {
        read,
        read_secret,
        write,
        write_secret;
    }

    enum class PinterestPermissions {
        ads,
        boards,
        pins,
        user_accounts
    }
}
