/*
 * Asks the data source to drop pending media uploads for collections.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.removeUploadsRequest() {
    dataSource.deleteMediaToUploadForCollections()
}
