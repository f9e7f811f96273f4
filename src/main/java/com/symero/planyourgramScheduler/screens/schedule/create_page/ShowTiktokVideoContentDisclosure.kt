/*
 * Shows a dismissible info bottom sheet about TikTok video content disclosure, using the same
 * builder and icon as the other info dialogs.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

/**
 * Shows the TikTok video content disclosure info dialog.
 */
internal fun CreatePageActivity.showTiktokVideoContentDisclosure() {
	val title = getString(R.string.disclose_tiktok_video_content)
	val details = getString(R.string.disclose_tiktok_video_content_info_details)
	
	val infoDialog = RegularBottomOneButtonDialog.newInstance(
		title = title,
		icon = R.drawable.ic_dialog_bottom_info,
		subtitle = details,
		cancellable = true,
		grayButtonText = R.string.got_it
	)
	
	// Like the other info dialogs in this package, it is shown with an empty tag through the
	// activity's support fragment manager.
	infoDialog.show(supportFragmentManager, "")
}
