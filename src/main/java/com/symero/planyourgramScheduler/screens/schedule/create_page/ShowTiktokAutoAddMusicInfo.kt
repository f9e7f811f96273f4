/*
 * Shows a dismissible info bottom sheet about TikTok's auto-add music option, with a single gray
 * got_it button.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

/**
 * Shows the TikTok auto-add music info dialog.
 */
internal fun CreatePageActivity.showTiktokAutoAddMusicInfo() {
	val title = getString(R.string.tiktok_auto_add_music)
	val details = getString(R.string.tiktok_auto_add_music_info)
	
	// Title and details are resolved first because newInstance takes strings for them but resource
	// ids for the icon and button text.
	val infoDialog = RegularBottomOneButtonDialog.newInstance(
		title = title,
		icon = R.drawable.ic_dialog_bottom_info,
		subtitle = details,
		cancellable = true,
		grayButtonText = R.string.got_it
	)
	
	infoDialog.show(supportFragmentManager, "")
}
