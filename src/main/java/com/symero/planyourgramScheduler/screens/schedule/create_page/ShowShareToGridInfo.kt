/*
 * Shows a dismissible bottom sheet about the Share to Grid option, built from string resources
 * with the info icon.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

/**
 * Shows the "Share to Grid" info dialog.
 */
internal fun CreatePageActivity.showShareToGridInfo() {
	val title = getString(R.string.share_to_grid)
	val details = getString(R.string.share_to_grid_description)
	
	val infoDialog = RegularBottomOneButtonDialog.newInstance(
		title = title,
		icon = R.drawable.ic_dialog_bottom_info,
		subtitle = details,
		cancellable = true,
		grayButtonText = R.string.got_it
	)
	// The dialog is shown with an empty tag, so it has no distinct name in the fragment manager.
	infoDialog.show(supportFragmentManager, "")
}
