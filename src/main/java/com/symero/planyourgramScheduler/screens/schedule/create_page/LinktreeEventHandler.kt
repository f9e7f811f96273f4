/*
 * Turns each LinktreeEffect from the Linktree connection into something on the create page:
 * opening the connection URL, a dialog, a snackbar or the loading view. The confirm-email and
 * email-mismatch dialogs send the user's choice back as events to the activity's Linktree view
 * model, through LinktreeResendVerificationAction and LinktreeUpdateEmailAction. This forms a
 * loop: the view model sends effects here, and this handler's dialogs send events back to it.
 * Effects with no data are matched by equality with their INSTANCE objects. Effects that carry
 * data are matched by type, so their fields can be read.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbarWithSubtitle
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.LinktreeEffect
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnLinktreeAttachedToBrand
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowConfirmEmail
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowEditPersonalInfo
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowEmailMismatchModal
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowLoading
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowSuccessConnectionToast
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowVerificationSendSuccessToast
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.StartConnectionFlow
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog
import com.symero.planyourgramScheduler.utils.AppUtils

class LinktreeEventHandler(private val activity: CreatePageActivity) : (LinktreeEffect) -> Unit {

    override fun invoke(effect: LinktreeEffect) {
        when (effect) {
            is StartConnectionFlow -> AppUtils.openUrl(activity, effect.connectionUrl)
            // The accent button sends OnSendVerificationEmail to the Linktree view model. No
            // callback is attached to the gray button here.
            ShowConfirmEmail.INSTANCE -> {
                RegularBottomTwoOptionsDialog
                    .newInstance(
                        icon = R.drawable.ic_dialog_bottom_question,
                        title = activity.getString(R.string.linktree_connect_verify_email_title),
                        subtitle = activity.getString(R.string.linktree_connect_verify_email_description),
                        accentButtonText = R.string.linktree_connect_resend_verification_email,
                        grayButtonText = R.string.cancel
                    ).apply {
                        // The name is qualified because, inside apply, the receiver is the dialog.
                        // This way the handler's CreatePageActivity is used, not a member of the
                        // dialog with the same name.
                        onAccentButtonCallback = LinktreeResendVerificationAction(this@LinktreeEventHandler.activity)
                    }
                    .show(activity.supportFragmentManager, "")
            }

            OnLinktreeAttachedToBrand.INSTANCE -> {
                // The account picker opens only when no fragment is registered under the
                // "SelectLinktreeAccountDialog" tag. The guard works only if the dialog's show
                // call uses that same tag.
                if (activity.supportFragmentManager.findFragmentByTag("SelectLinktreeAccountDialog") == null) {
                    SelectLinktreeAccountDialog
                        .show(false, activity.supportFragmentManager)
                }
            }

            is ShowEditPersonalInfo ->
                SettingsEditPersonalInfoDialog.show(
                    effect.username,
                    effect.email,
                    activity.supportFragmentManager
                )

            // The accent button sends OnGoToSettings to the Linktree view model so the user can
            // change the email. No callback is attached to the gray button here.
            ShowEmailMismatchModal.INSTANCE -> {
                RegularBottomTwoOptionsDialog
                    .newInstance(
                        icon = R.drawable.ic_dialog_bottom_info,
                        title = activity.getString(R.string.linktree_connect_email_dont_match),
                        subtitle = activity.getString(R.string.linktree_connect_email_dont_match_details),
                        accentButtonText = R.string.linktree_connect_update_email,
                        grayButtonText = R.string.cancel
                    ).apply {
                        onAccentButtonCallback = LinktreeUpdateEmailAction(this@LinktreeEventHandler.activity)
                    }
                    .show(activity.supportFragmentManager, "")
            }

            // The success snackbar is shown on rootFrame. ShowLoading sets the visibility of the
            // reach layout root: true shows it and false hides it.
            ShowSuccessConnectionToast.INSTANCE -> activity.binding.rootFrame.showSnackbar(R.string.linktree_connect_success_message)
            is ShowLoading -> activity.binding.reachBinding.root.isVisible = effect.isLoading

            // This snackbar uses two string resources, a title and a subtitle, both on rootFrame.
            ShowVerificationSendSuccessToast.INSTANCE -> activity.binding.rootFrame.showSnackbarWithSubtitle(
                title = R.string.success_verification_email_send_title,
                message = R.string.success_verification_email_send_subtitle
            )
        }
    }
}
