/*
 * Shows a 1-based "n of total" progress for each zero-based media index reported. When the index
 * reaches the last path, it calls proceedToCreate. For example, with 3 paths, index 2 shows 3 of 3
 * and proceeds.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.R

internal class ShareCatcherProgressListener(private val shareCatcherActivity: ShareCatcherActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        with(shareCatcherActivity) {
            binding.textViewProgress.text =
                getString(
                    R.string.activity_share_catcher_processing_media,
                    index + 1,
                    mediaPaths.size
                )

            // Once all media files have been processed, proceed
            if (index + 1 == mediaPaths.size) {
                proceedToCreate()
            }
        }
    }
}
