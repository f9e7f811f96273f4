/*
 * Shows a dismissible info bottom sheet about scheduling links to Linktree, with its title and
 * details taken from string resources.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

internal fun CreatePageActivity.showScheduleLinksToLinktreeInfo() {
    val title = getString(R.string.schedule_links_to_linktree_title_info)
    val details = getString(R.string.schedule_links_to_linktree_details_info)

    // Unlike the other info dialogs here, the single gray button uses the close string rather than
    // got_it.
    val infoDialog = RegularBottomOneButtonDialog.newInstance(
        title = title,
        icon = R.drawable.ic_dialog_bottom_info,
        subtitle = details,
        cancellable = true,
        grayButtonText = R.string.close
    )
    infoDialog.show(supportFragmentManager, "")
}
