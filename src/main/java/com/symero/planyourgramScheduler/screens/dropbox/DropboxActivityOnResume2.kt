/*
 * Closes the given activity when invoked as a no-argument callback.
 */
package com.symero.planyourgramScheduler.screens.dropbox

class DropboxActivityOnResume2(private val activity: DropboxActivityBase) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
