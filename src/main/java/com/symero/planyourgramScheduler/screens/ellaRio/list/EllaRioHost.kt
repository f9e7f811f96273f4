package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import ui.collection.MediaBase

/** What the media library asks of the screen that holds it (its parent fragment or activity). */
interface EllaRioHost {
    fun onPermissionDenied()
    fun onOpenCollection(collectionId: String, title: String)
    fun onContainerClicked(item: MediaBase, platformType: PlatformType)
    fun onMoveSelectedToGrid(options: MoveToGridOptions)
    fun onMoveToGrid(containerId: String, options: MoveToGridOptions)
    fun onUploadLimitReached(limit: Int)
}
