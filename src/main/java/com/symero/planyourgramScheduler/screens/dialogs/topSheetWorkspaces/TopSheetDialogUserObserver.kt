/*
 * Renders each emitted UserViewState into the dialog header: a handle formatted from user name and
 * platform, the avatar, and a platform icon when one exists.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.main.UserViewState
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils

internal class TopSheetDialogUserObserver(
    private val dialog: TopSheetDialog
) : Function1<UserViewState, Unit> {
    override fun invoke(state: UserViewState) {
        dialog.binding.run {
            dialogTextViewUser.text =
                AppUtils.formatHandle(
                    userName = state.userName,
                    provider = state.platform
                )
            dialogTextViewUser.show()

            // A null avatar URL is passed on as an empty string, so the loader always receives a
            // non-null value.
            MediaUtils.loadUserAvatar(dialogImageViewUser, state.avatarUrl ?: "")

            // Without a platform resource the icon is hidden, so no icon from an earlier state
            // stays on screen.
            if (state.platformRes == null)
                imageViewPlatform.hide()
            else {
                imageViewPlatform.show()
                imageViewPlatform.setImageResource(state.platformRes)
            }
        }
    }
}
