package com.symero.planyourgramScheduler.screens.shareCatcher

import android.view.ViewTreeObserver
import com.symero.planyourgramScheduler.databinding.ActivityShareCatcherBinding

/**
 * Runs once, on the share screen's first layout: the sheet is placed below its own height and then
 * slides up into view.
 */
class ShareCatcherLayoutListener(
    private val binding: ActivityShareCatcherBinding,
    private val activity: ShareCatcherActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.layoutContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.layoutSheet.translationY = binding.layoutSheet.height.toFloat()
        activity.slideSheet(true)
    }
}
