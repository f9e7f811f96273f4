package com.symero.planyourgramScheduler.screens.dialogs.upload

/**
 * Told how the media permission prompt of the upload sheet ended; a screen overrides what it acts on.
 */
interface PermissionDialogListener {
    fun onPermissionsResult() {}

    fun onDontAllow() {}
}
