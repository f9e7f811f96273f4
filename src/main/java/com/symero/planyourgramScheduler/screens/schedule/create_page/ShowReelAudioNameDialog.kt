/*
 * Opens a new ReelAudioNameDialog through the activity's support fragment manager.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog

/**
 * Shows the reel audio name dialog.
 */
internal fun CreatePageActivity.showReelAudioNameDialog() {
	// A new dialog instance is created on each call and registered under a fixed tag.
	ReelAudioNameDialog().show(
		supportFragmentManager,
		"ReelAudioNameDialog"
	)
}
