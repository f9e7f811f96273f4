/*
 * Starts UploadService and returns RESULT_OK together with the activity's result bundle.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.app.Activity
import android.content.Intent
import com.symero.planyourgramScheduler.services.upload.UploadService

internal class UploadStartAction(
    private val activity: DropboxFilesActivity,
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        activity.startService(
            UploadService.newIntent(activity)
        )
        activity.setResult(Activity.RESULT_OK, Intent().putExtras(activity.resultIntentBundle))
        // The activity closes only when finishOnResult is set; otherwise it stays open with its
        // result already set.
        if (activity.finishOnResult) activity.finish()
    }
}
