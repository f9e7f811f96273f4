/*
 * Hides the toolbar's root view while loading. The preview frame shows only when loading and the
 * unread-messages view holds focus, so loading with focus elsewhere hides both.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.view.isVisible
import app.databinding.ScheduleBinding

internal class ScheduleBindingLoadingListener(
    private val binding: ScheduleBinding,
    private val activity: CreatePageActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {

        with(binding.toolbarBinding) {
            rootView.isVisible = !isLoading
        }
        with(binding) {
            previewFrame.isVisible =
                isLoading && activity.currentFocus == bottomBinding.tvMessagesUnread
        }
    }
}
