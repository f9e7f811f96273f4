/*
 * Reacts to a user token update on the create page. It asks TokenErrorEnum for an error that
 * matches the current platform and, if one comes back, launches the token-error screen. For TikTok
 * it also sets or clears the missing-permission label in the UI state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.token.TokenError
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnum
import kotlinx.coroutines.flow.update

class ObserveTokenErrorListener(private val activity: CreatePageActivity) :
    (UserTokenModel) -> Unit {
    override fun invoke(it: UserTokenModel) {

        TokenErrorEnum.resolveTokenError(
            it,
            activity.viewModel.state.platform
        )?.let {

            activity.tokenErrorLauncher.launch(
                bundleOf("TOKEN_ERROR" to it)
            )

        }


        if (activity.viewModel.state.platform == "TIKTOK") {

            // The label is cleared to null only when no permissions are missing and AuthExpired is
            // absent, so either condition alone shows it.
            val missingPermissionLabel =
                if (it.missingPermissions.isEmpty() && TokenError.AuthExpired !in it.errors) null
                else R.string.missing_permission_tiktok_error_label


            activity.viewModel.uiState.update {
                it.copy(
                    missingPermissionLabel = missingPermissionLabel,
                )
            }

        }

    }
}
