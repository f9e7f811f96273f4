/*
 * Removes one media path from the share. It updates progress and the adapter, deletes the file
 * from disk and leaves the screen once no media remain.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import java.io.File

/**
 * Functional object for lambda expression in [ShareCatcherActivity.initViews]
 */
internal class ShareCatcherActivityInitViewsLambda8(private val activity: ShareCatcherActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.mediaPaths.remove(it)
        activity.viewModel.progressLive.value = activity.mediaPaths.size
        activity.mediaAdapter.setImages(activity.mediaPaths)

        File(it).delete()

        if (activity.mediaPaths.isEmpty()) activity.onBackPressed()
        activity.updateTitle()
    }
}
