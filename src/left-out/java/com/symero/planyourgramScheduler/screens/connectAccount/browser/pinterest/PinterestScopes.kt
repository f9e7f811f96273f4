package com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest

object PinterestScopes {
    enum class PinterestPermissionLevel {
        read,
        read_secret,
        write,
        write_secret;
    }

    /**
     * Constant names are lowercase on purpose: their toString() output is used verbatim in the
     * scope string, so renaming one changes the requested scope.
     */
    enum class PinterestPermissions {
        ads,
        boards,
        pins,
        user_accounts
    }
}
