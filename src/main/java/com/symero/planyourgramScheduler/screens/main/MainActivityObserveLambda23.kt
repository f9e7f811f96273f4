/*
 * Chooses the token prompt the main screen shows for a new UserTokenModel. resolveTokenError maps
 * the token and the active account's platform to a TokenErrorEnum or null. Any error found is
 * shown through TokenDebugActivityHelper.showPrompt, but an IG_PERSONAL account that needs
 * reconnecting gets IG_PERSONAL_RECONNECT_PROMPT in its place. With no error, an IG_PERSONAL
 * account still gets the reconnect prompt when shouldShowReconnectPrompt returns true. Each path
 * calls showPrompt at most once.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnum
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnumCompanion
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda23(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<UserTokenModel, Unit> {

    override fun invoke(it: UserTokenModel) {
        // The token's account is the active account the main screen's token check ran for.
        val resolvedError = TokenErrorEnumCompanion.resolveTokenError(it, activity.mainViewModel.activeAccountLive.value?.platform)
        // Cases: an error on IG_PERSONAL with reconnect needed shows the reconnect prompt, and an
        // error on another platform shows that error. No error on IG_PERSONAL without reconnect
        // shows nothing.
        if (resolvedError != null) {
            // activeAccountLive.value is read again rather than cached. A null account fails this
            // check, so an error found for it goes to the plain prompt below.
            if (activity.mainViewModel.activeAccountLive.value?.platform == "IG_PERSONAL") {
                // For IG_PERSONAL a required reconnect is shown instead of the token error.
                val hasReconnectError = activity.mainViewModel.shouldShowReconnectPrompt()
                if (hasReconnectError.not()) {
                    TokenDebugActivityHelper.showPrompt(resolvedError, activity)
                } else {
                    TokenDebugActivityHelper.showPrompt(TokenErrorEnum.IG_PERSONAL_RECONNECT_PROMPT, activity)
                }
            } else {
                TokenDebugActivityHelper.showPrompt(resolvedError, activity)
            }
        }
        else if (activity.mainViewModel.activeAccountLive.value?.platform == "IG_PERSONAL") {
            // Check if IG_PERSONAL user needs to reconnect
            val hasReconnectError = activity.mainViewModel.shouldShowReconnectPrompt()
            if (hasReconnectError) {
                TokenDebugActivityHelper.showPrompt(TokenErrorEnum.IG_PERSONAL_RECONNECT_PROMPT, activity)
            }
        }
    }
}
