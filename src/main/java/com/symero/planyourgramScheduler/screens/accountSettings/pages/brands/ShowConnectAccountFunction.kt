/*
 * Opens the dialog that connects a social account to a brand on the brand settings screen,
 * choosing the dialog by the social type string. For every type except Instagram business, it
 * first asks limitationAccountViewModel about the workspace and that type. Depending on the answer
 * it shows either a limit dialog or the platform's connect dialog. A limit dialog gets the
 * workspace's business subscription type and the limitation uiState and is shown on the parent
 * fragment manager. Connect dialogs are shown on the fragment's child fragment manager and receive
 * "settings" as their source.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.ConnectPinterestInfoDialog
import com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube.ConnectYouTubeInfoDialog
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokInfoConnectDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog
import com.symero.planyourgramScheduler.utils.MediaUtils

/**
* Function reference to [SettingsBrandsFragment.showConnectAccount], used by the workspace adapter.
*/
internal class ShowConnectAccountFunction(private val fragment: SettingsBrandsFragment) : (Int, Int, String) -> Unit {
    /**
     * workspaceId feeds the limit check, the subscription lookup and some dialog factories, while
     * brandId reaches the connect flow through a factory argument or a callback.
     */
    override fun invoke(brandId: Int, workspaceId: Int, socialType: String) {
        // The when has no else branch, so a type string that is not listed here, such as
        // "TWITTER", opens no dialog at all.
        when (socialType) {
            // Instagram business accounts are connected without the account-limit check
            "IG_BUSINESS" -> {
                // The factory takes workspaceId before brandId, and both are Int, so swapping them
                // still compiles but connects the wrong brand or workspace.
                val dlg = ConnectInstagramAccountDialog.newConnectInstagramAccountDialog(workspaceId, brandId, "settings")
                // The callback keeps the fragment and brandId, so the connection result is routed
                // back to this fragment for this brand.
                dlg.onConnectBusinessAccountThroughIG = ConnectIgBusinessAccountCallback(fragment, brandId)
                // Showing on childFragmentManager ties the dialog's lifetime to this fragment, and
                // the empty tag means it cannot be looked up by tag later.
                dlg.show(fragment.childFragmentManager, "")
            }

            "TIKTOK" -> {
                // The limit check takes both the workspace and the social type, so each platform
                // is judged separately within the same workspace.
                if (!fragment.limitationAccountViewModel.isLimitReached(workspaceId, socialType)) {
                    // The subscription type is read only on this branch, because only the limit
                    // dialog needs it.
                    val currentBusinessSubscriptionType =
                        fragment.workspaceViewModel.getBusinessSubscriptionType(workspaceId)
                    MediaUtils.showTiktokLimitDialog(
                        fragment.requireContext(), fragment.parentFragmentManager,
                        currentBusinessSubscriptionType, fragment.limitationAccountViewModel.uiState
                    )
                } else {
                    // Besides the source, the TikTok dialog takes a string resource for its button
                    // text. Its callback goes on onAlreadyConnectedCallback rather than a connect
                    // listener.
                    val dialog = TikTokInfoConnectDialog.newInstance(R.string.continue_with_tiktok, "settings")
                    dialog.onAlreadyConnectedCallback = ConnectTikTokAccountCallback(fragment, brandId)
                    dialog.show(fragment.childFragmentManager, "")
                }
            }

            "PINTEREST" -> {
                if (!fragment.limitationAccountViewModel.isLimitReached(workspaceId, socialType)) {
                    val currentBusinessSubscriptionType =
                        fragment.workspaceViewModel.getBusinessSubscriptionType(workspaceId)
                    MediaUtils.showPinterestLimitDialog(
                        fragment.requireContext(), fragment.parentFragmentManager,
                        currentBusinessSubscriptionType, fragment.limitationAccountViewModel.uiState
                    )
                } else {
                    // The Pinterest dialog takes no workspace or brand id, so brandId reaches the
                    // flow only through the callback.
                    val dialog = ConnectPinterestInfoDialog.newInstance("settings")
                    dialog.onConnectListener = ConnectPinterestAccountCallback(fragment, brandId)
                    dialog.show(fragment.childFragmentManager, "")
                }
            }

            "LINKEDIN_PAGES" -> {
                if (!fragment.limitationAccountViewModel.isLimitReached(workspaceId, socialType)) {
                    val currentBusinessSubscriptionType =
                        fragment.workspaceViewModel.getBusinessSubscriptionType(workspaceId)
                    MediaUtils.showLinkedinLimitDialog(
                        fragment.requireContext(), fragment.parentFragmentManager,
                        currentBusinessSubscriptionType, fragment.limitationAccountViewModel.uiState
                    )
                } else {
                    // LinkedIn gets no callback, and its factory receives the workspace and brand
                    // ids directly, in the same order as the Instagram one.
                    ConnectLinkedinAccountDialog.newConnectLinkedinAccountDialog(workspaceId, brandId, "settings")
                        .show(fragment.childFragmentManager, "")
                }
            }

            "YOUTUBE" -> {
                if (!fragment.limitationAccountViewModel.isLimitReached(workspaceId, socialType)) {
                    val currentBusinessSubscriptionType =
                        fragment.workspaceViewModel.getBusinessSubscriptionType(workspaceId)
                    MediaUtils.showYoutubeLimitDialog(
                        fragment.requireContext(), fragment.parentFragmentManager,
                        currentBusinessSubscriptionType, fragment.limitationAccountViewModel.uiState
                    )
                } else {
                    // As with Pinterest, the YouTube dialog receives only the source, and the
                    // brand comes from its listener.
                    val dialog = ConnectYouTubeInfoDialog.newInstance("settings")
                    dialog.onConnectListener =
                        ConnectYouTubeAccountCallback(fragment, brandId)
                    dialog.show(fragment.childFragmentManager, "")
                }
            }

            "FB" -> {
                if (!fragment.limitationAccountViewModel.isLimitReached(workspaceId, socialType)) {
                    val currentBusinessSubscriptionType =
                        fragment.workspaceViewModel.getBusinessSubscriptionType(workspaceId)
                    MediaUtils.showFacebookLimitDialog(
                        fragment.requireContext(), fragment.parentFragmentManager,
                        currentBusinessSubscriptionType, fragment.limitationAccountViewModel.uiState
                    )
                } else {
                    // The Facebook factory takes the ids directly plus a fourth argument, true,
                    // whose effect is decided inside FacebookAccountsDialog.
                    FacebookAccountsDialog.newFacebookAccountsDialog(
                        workspaceId, brandId, "settings",
                        true
                    ).show(fragment.childFragmentManager, "")
                }
            }
        }
    }
}
