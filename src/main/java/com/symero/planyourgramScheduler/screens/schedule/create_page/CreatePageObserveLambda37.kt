/*
 * Shows a one-button warning bottom sheet with the oops title and the TikTok
 * restrict-for-self-only explanation, closed with a got-it button.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

class CreatePageObserveLambda37(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Title and subtitle are resolved to strings here, while the button label is passed as a
        // resource id.
        RegularBottomOneButtonDialog.newInstance(
            title = activity.getString(R.string.oops_warn),
            icon = R.drawable.ic_dialog_bottom_warning_red,
            subtitle = activity.getString(R.string.disclose_tiktok_restrict_for_self_only),
            grayButtonText = R.string.got_it
        ).show(activity.supportFragmentManager, "")
    }
}
