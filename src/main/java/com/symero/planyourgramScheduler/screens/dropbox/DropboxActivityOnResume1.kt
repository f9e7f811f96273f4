/*
 * Configures DropboxHelper with this activity and the key read from its string resources.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import com.symero.planyourgramScheduler.R
import logging.DropboxHelper

class DropboxActivityOnResume1(private val activity: DropboxActivityBase) : () -> Unit {
    override fun invoke() {
        DropboxHelper.configure(activity, activity.getString(R.string.dropbox_key))
    }
}
