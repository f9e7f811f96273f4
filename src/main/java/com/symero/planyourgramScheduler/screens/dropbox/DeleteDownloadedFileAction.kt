/*
 * Deletes the downloaded file it holds when run. A failed delete returns false, and that result is
 * ignored.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import java.io.File

internal class DeleteDownloadedFileAction(
    private val activity: DropboxFilesActivity,
    private val result: File,
) : () -> Unit {

    override fun invoke() {
        result.delete()
    }
}
