/*
 * Handles the already-connected result, which arrives as a pair of username and account type. For
 * "IG_PERSONAL" and "IG_BUSINESS" it shows a one-button warning bottom sheet that names the
 * username. Any other type shows nothing.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import kotlin.Pair

class ConnectBrowserAlreadyConnectedAction(private val activity: CreatePageActivity) :
    (Pair<String, String>) -> Unit {

    override fun invoke(pair: Pair<String, String>) {
        // The first element is put into the description string and the second decides the branch.
        // For example, ("shop", "IG_BUSINESS") shows the dialog, while ("shop", "FB") does
        // nothing.
        val (username, accountType) = pair
        when (accountType) {
            "IG_PERSONAL", "IG_BUSINESS" -> {
                RegularBottomOneButtonDialog.newRegularBottomDialog(
                    title = activity.getString(R.string.business_account_dialog_account_already_connected_error_title),
                    iconId = R.drawable.ic_dialog_bottom_warning_red,
                    description = activity.getString(
                        R.string.personal_account_dialog_account_instagram_already_connected_error_description,
                        username
                    ),
                    showCloseIcon = true,
                    trailingButtonLabelResId = R.string.got_it
                ).show(activity.supportFragmentManager, "")
            }

            else -> {}
        }
    }
}
