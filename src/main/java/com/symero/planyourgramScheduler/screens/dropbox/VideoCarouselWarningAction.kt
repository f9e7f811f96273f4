/*
 * Marks the result with the video-in-carousel warning flag and returns RESULT_OK.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.app.Activity
import android.content.Intent

internal class VideoCarouselWarningAction(
    private val activity: DropboxFilesActivity,
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        activity.resultIntentBundle.putBoolean("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", true)
        activity.setResult(Activity.RESULT_OK, Intent().putExtras(activity.resultIntentBundle))
        // Unlike UploadStartAction, this always finishes, ignoring finishOnResult.
        activity.finish()
    }
}
