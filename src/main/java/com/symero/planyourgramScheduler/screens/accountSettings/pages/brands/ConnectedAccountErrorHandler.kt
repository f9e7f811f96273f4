/*
 * Turns an already-connected error, given as a username and account-type pair, into a one-button
 * warning dialog whose message text depends on the type.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.R

internal class ConnectedAccountErrorHandler(
    private val fragment: SettingsBrandsFragment
) : (Pair<String, String>) -> Unit {

    override fun invoke(value: Pair<String, String>) {
        val (username, type) = value
        // Both Instagram types share one message; any other type, for example "PINTEREST", maps to
        // null, and then no dialog is shown.
        val messageResId = when (type) {
            "YOUTUBE" -> R.string.business_account_dialog_account_youtube_already_connected_error_description
            "TIKTOK" -> R.string.business_account_dialog_account_tiktok_already_connected_error_description
            "IG_BUSINESS",
            "IG_PERSONAL" -> R.string.personal_account_dialog_account_instagram_already_connected_error_description
            else -> null
        }
        // The username fills the format argument of the chosen message, so ("jane", "TIKTOK")
        // yields the TikTok text naming jane; the title and "got it" button are the same for every
        // type.
        messageResId?.let { resId ->
            val dialog = RegularBottomOneButtonDialog.newInstance(
                R.drawable.ic_dialog_bottom_warning_red,
                fragment.getString(R.string.business_account_dialog_account_already_connected_error_title),
                fragment.getString(resId, username),
                R.string.got_it
            )
            dialog.show(fragment.childFragmentManager, "")
        }
    }
}
