/*
 * Clears the stored Dropbox session using the app's Dropbox key. ShowDropboxLoginDialogAction runs
 * it when the user accepts the login dialog.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import com.symero.planyourgramScheduler.R
import logging.DropboxHelper

internal class ClearDropboxSessionAction(
    private val activity: DropboxFilesActivity,
) : () -> Unit {

    override fun invoke() {
        DropboxHelper.clearSession(
            activity.applicationContext,
            activity.getString(R.string.dropbox_key),
        )
    }
}
