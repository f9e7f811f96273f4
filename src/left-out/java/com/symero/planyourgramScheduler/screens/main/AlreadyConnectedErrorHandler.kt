/*
 * Shows a warning bottom dialog when the account being connected is already connected, invoked as
 * a function of an account-name and platform-code pair. The platform code picks the description
 * string, and the account name is filled into that string's placeholder.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

class AlreadyConnectedErrorHandler(
    private val mainActivity: MainActivity
) : (Pair<String, String?>) -> Unit {
    
    override fun invoke(pair: Pair<String, String?>) {
        val (accountName, platform) = pair

        // IG_PERSONAL and IG_BUSINESS map to the same string resource, and an unknown or null
        // platform yields null.
        val messageId = when (platform) {
            "IG_PERSONAL" -> R.string.personal_account_dialog_account_instagram_already_connected_error_description
            "IG_BUSINESS" -> R.string.personal_account_dialog_account_instagram_already_connected_error_description
            "TIKTOK" -> R.string.business_account_dialog_account_tiktok_already_connected_error_description
            "YOUTUBE" -> R.string.business_account_dialog_account_youtube_already_connected_error_description
            else -> null
        }

        // For an unrecognised platform, no dialog is shown at all.
        if (messageId != null) {
            RegularBottomOneButtonDialog.f(
                mainActivity.getString(R.string.business_account_dialog_account_already_connected_error_title),
                R.drawable.ic_dialog_bottom_warning_red,
                mainActivity.getString(messageId, accountName),
                true,
                R.string.got_it
            ).show(mainActivity.supportFragmentManager, "")
        }
    }

}
