/*
 * Joins a permission and a level into the text "permission:level", so the object can be passed
 * directly as the transform function of joinToString.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest

import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.PinterestScopes.PinterestPermissionLevel
import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.PinterestScopes.PinterestPermissions

object PinterestScopeFormatter : (Pair<PinterestPermissions, PinterestPermissionLevel>) -> CharSequence{
    override fun invoke(pair: Pair<PinterestPermissions, PinterestPermissionLevel>): CharSequence {
        val (permission, level) = pair
        // Enum string templates give the constant name, so boards with write_secret yields
        // "boards:write_secret".
        return "$permission:$level"
    }

}
