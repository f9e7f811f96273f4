/*
 * Reacts to each new remainingUploads value by animating the dialog's bottom bar and updating its
 * item-count label. retryCount holds the previous value, so an animation fires only when the count
 * crosses between zero and non-zero.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.animation.ObjectAnimator
import com.symero.planyourgramScheduler.R

internal class RemainingUploadsObserver(
    private val dialog: UploadDialog,
) : (Int) -> Unit {
    override fun invoke(remainingUploads: Int) {
        with(dialog) {
            val binding = this.binding
            // Slide the bottom bar in on the first selection and out when the selection is cleared
            if (remainingUploads > 0 && retryCount == 0) {
                // Cancelling the running animator first stops two slides from fighting over
                // translationY.
                animator?.cancel()
                animator = ObjectAnimator
                    .ofFloat(binding.bottomBar, "translationY", UploadDialog.itemSize, 0f)
                    .apply { duration = 300 }
                    .apply { start() }
            } else if (remainingUploads == 0 && retryCount > 0) {
                animator?.cancel()
                animator = ObjectAnimator
                    .ofFloat(binding.bottomBar, "translationY", 0f, UploadDialog.itemSize)
                    .apply { duration = 300 }
                    .apply { start() }
            }
            // This must be stored after the checks so that the next call compares against this
            // value. For example, going from 2 to 5 animates nothing.
            retryCount = remainingUploads
            binding.tvUploadItem.text = resources.getQuantityString(
                R.plurals.upload_modal_upload_item,
                remainingUploads,
                remainingUploads,
            )
        }
    }
}
