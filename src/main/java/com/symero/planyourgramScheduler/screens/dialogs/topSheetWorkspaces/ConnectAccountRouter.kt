/*
 * Routes a request to connect an account in a workspace group to the dialog for the chosen
 * platform, opened from the top sheet dialog. Instagram business opens its connect dialog
 * directly. Facebook, LinkedIn pages, YouTube, TikTok and Pinterest first ask the account
 * limitation view model about the group and platform, then show either a MediaUtils limit dialog
 * on the parent fragment manager or a connect dialog on the child fragment manager. Every connect
 * dialog gets an empty tag and the source string "workspace-dropdown", and its follow-up action is
 * built from the top sheet and the workspace id.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.ConnectPinterestInfoDialog
import com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube.ConnectYouTubeInfoDialog
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokInfoConnectDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog
import com.symero.planyourgramScheduler.utils.MediaUtils

class ConnectAccountRouter(private val receiver: TopSheetDialog): (Int, Int, String) -> Unit {
    override fun invoke(workspaceId: Int, groupId: Int, platform: String) {
        with(receiver) {
            // A platform string not matched below falls through, so nothing is shown.
            when(platform) {
                "IG_BUSINESS" -> {
                    // The factory takes the group id before the workspace id, the same order used
                    // by the other connect dialogs.
                    val dialog = ConnectInstagramAccountDialog.newConnectInstagramAccountDialog(groupId, workspaceId, "workspace-dropdown")
                    dialog.onConnectBusinessAccountThroughIG = ConnectInstagramAction(this@with, workspaceId)
                    dialog.show(childFragmentManager, "")
                }
                "FB" -> {
                    // This branch and the four below share one pattern: a false result from
                    // isLimitReached shows the limit dialog, built from the group's subscription
                    // type and the limitation UI state, and a true result opens the connect
                    // dialog.
                    val isLimitReached = accountLimitationViewModel.isLimitReached(groupId, platform)
                    if (!isLimitReached) {
                        MediaUtils.showFacebookLimitDialog(
                            requireContext(), parentFragmentManager,
                            workspaceViewModel.getBusinessSubscriptionType(groupId), accountLimitationViewModel.getUiState()
                        )
                    } else {
                        // The extra true argument is passed only on this route; the other
                        // arguments keep the Instagram order.
                        FacebookAccountsDialog.newFacebookAccountsDialog(groupId, workspaceId, "workspace-dropdown", true)
                            .show(childFragmentManager, "")
                    }
                }
                "LINKEDIN_PAGES" ->  {
                    val isLimitReached = accountLimitationViewModel.isLimitReached(groupId, platform)
                    if (!isLimitReached) {
                        MediaUtils.showLinkedinLimitDialog(
                            requireContext(), parentFragmentManager, workspaceViewModel.getBusinessSubscriptionType(groupId),
                            accountLimitationViewModel.getUiState()
                        )
                    } else {
                        ConnectLinkedinAccountDialog.newConnectLinkedinAccountDialog(
                            groupId,
                            workspaceId,
                            "workspace-dropdown"
                        ).show(childFragmentManager, "")
                    }
                }
                "YOUTUBE" -> {
                    val isLimitReached = accountLimitationViewModel.isLimitReached(groupId, platform)
                    if (!isLimitReached) {
                        MediaUtils.showYoutubeLimitDialog(
                            requireContext(), parentFragmentManager,
                            workspaceViewModel.getBusinessSubscriptionType(groupId), accountLimitationViewModel.getUiState()
                        )
                    } else {
                        val dialog = ConnectYouTubeInfoDialog.newInstance("workspace-dropdown")
                        // As with Instagram and Pinterest, the listener carries the top sheet and
                        // workspace id so it can act on this workspace.
                        dialog.onConnectListener = ConnectYouTubeAction(this@with, workspaceId)
                        dialog.show(childFragmentManager, "")
                    }
                }
                "TIKTOK" -> {
                    val isLimitReached = accountLimitationViewModel.isLimitReached(groupId, platform)
                    if (!isLimitReached) {
                        MediaUtils.showTiktokLimitDialog(
                            requireContext(), parentFragmentManager,
                            workspaceViewModel.getBusinessSubscriptionType(groupId), accountLimitationViewModel.getUiState()
                        )
                    } else {
                        // TikTok passes the continue_with_tiktok string resource and sets the
                        // already-connected callback instead of a connect listener.
                        val dialog = TikTokInfoConnectDialog.newInstance(R.string.continue_with_tiktok, "workspace-dropdown")
                        dialog.onAlreadyConnectedCallback = ConnectTikTokAction(this@with, workspaceId)
                        dialog.show(childFragmentManager, "")
                    }
                }
                "PINTEREST" -> {
                    val isLimitReached = accountLimitationViewModel.isLimitReached(groupId, platform)
                    if (!isLimitReached) {
                        MediaUtils.showPinterestLimitDialog(
                            requireContext(), parentFragmentManager,
                            workspaceViewModel.getBusinessSubscriptionType(groupId), accountLimitationViewModel.getUiState()
                        )
                    } else {
                        val dialog = ConnectPinterestInfoDialog.newInstance("workspace-dropdown")
                        dialog.onConnectListener = ConnectPinterestAction(this@with, workspaceId)
                        dialog.show(childFragmentManager, "")
                    }
                }
            }
        }
    }
}
