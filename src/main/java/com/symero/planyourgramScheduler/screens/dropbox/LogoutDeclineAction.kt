/*
 * Finishes the Dropbox files activity; it is used as the login dialog's decline action.
 */
package com.symero.planyourgramScheduler.screens.dropbox

internal class LogoutDeclineAction(
    private val activity: DropboxFilesActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
