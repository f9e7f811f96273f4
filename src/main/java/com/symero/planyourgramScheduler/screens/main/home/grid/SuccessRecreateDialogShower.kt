/*
 * Logs one "Recreated post" Mixpanel event per counted item and then shows a success bottom
 * dialog. The input triple holds the target account, the count and the container type. The count
 * drives both the event loop and the singular or plural button text. The account and container
 * type go to the callback behind the accent button.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

import org.json.JSONObject

internal class SuccessRecreateDialogShower(
    private val gridFragment: GridFragment
) : Function1<Triple<UserAccount, Int, ContainerType>, Unit> {
    override fun invoke(triple: Triple<UserAccount, Int, ContainerType>) {
        val account = triple.first
        val count = triple.second
        val containerType = triple.third
        // A count of zero or less logs nothing; a count of three logs three identical events.
        repeat(count) {
            MixpanelHelper.getMixpanelInstance(gridFragment.requireContext())
                .trackEvent(
                    JSONObject().apply {
                        put("Origin", gridFragment.viewModel.gridState.platformOrigin)
                        // A null account platform falls back to an empty string for Target.
                        put("Target", account.platform ?: "")
                    },
                    "Recreated post"
                )
        }
        // The first matching platform flag wins; an account with none of these flags uses the
        // edit_activity_error_insta string.
        val platformStr = when {
            account.isTiktok -> R.string.tiktok
            account.isFacebook -> R.string.facebook
            account.isPinterest -> R.string.pinterest_title
            account.isYouTubeShorts -> R.string.youtube_title
            account.isLinkedin -> R.string.linkedin_title
            else -> R.string.edit_activity_error_insta
        }
        // The platform name and the account's user name fill the recreate_content_text template.
        val text = gridFragment.getString(
            R.string.recreate_content_text,
            gridFragment.getString(platformStr),
            account.userName
        )
        // Counts above 1 get the plural see-posts label; a count of 1, and also 0, gets the
        // singular one.
        RegularBottomTwoOptionsDialog.newInstance(
            R.drawable.ic_dialog_bottom_success,
            gridFragment.getString(R.string.recreate_success),
            text,
            if (count > 1) R.string.recreate_see_posts else R.string.recreate_see_post,
            R.string.close
        ).apply {
            onAccentButtonCallback =
                GridFragmentShowSuccessRecreateDialog2(gridFragment, account, containerType)
        }.show(gridFragment.childFragmentManager, "")
    }
}
