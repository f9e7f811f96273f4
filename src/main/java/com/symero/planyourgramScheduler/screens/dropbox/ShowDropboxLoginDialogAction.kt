/*
 * Logs the user out of Dropbox locally and asks them to sign in again. It first wipes the access
 * token, then detaches the file list and shows a login dialog. Accepting the dialog clears the
 * Dropbox session, and declining it finishes the activity.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper
import dropboxclient.DropboxSessionStore

internal class ShowDropboxLoginDialogAction(
    private val activity: DropboxFilesActivity,
) : () -> Unit {

    override fun invoke() {
        val binding = activity.binding
        // The token is nulled in both the persistent storage and the in-memory session store, so
        // neither keeps the old login.
        DropboxTokenStorage(activity.applicationContext).setAccessToken(null)
        DropboxSessionStore.setToken(null)
        // Detaching the adapter stops the old account's files from showing behind the dialog.
        binding.recyclerFiles.adapter = null
        TroubleshootingHelper.createDialog(
            activity.getString(R.string.dropbox_file_activity_login_dialog),
            activity.getString(R.string.dropbox_file_activity_login),
            activity.getString(R.string.dropbox_file_activity_cancel),
            ClearDropboxSessionAction(activity),
            LogoutDeclineAction(activity),
        ).show(

            activity.supportFragmentManager,
            ""
        )
    }
}
