/*
 * Builds a dismissible info bottom sheet about reels from string resources and shows it over the
 * create page.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

/**
 * Shows the reels info dialog.
 */
internal fun CreatePageActivity.showReelsInfoDialog() {
    val title = getString(R.string.info)
    val details = getString(R.string.reels_info_dialog_details)
    
    // Uses the shared info icon and a gray got_it button, like the TikTok and Share to Grid info
    // dialogs.
    val infoDialog = RegularBottomOneButtonDialog.newInstance(
        title = title,
        icon = R.drawable.ic_dialog_bottom_info,
        subtitle = details,
        cancellable = true,
        grayButtonText = R.string.got_it
    )
    
    infoDialog.show(supportFragmentManager, "")
}
