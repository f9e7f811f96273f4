/*
 * Copies the edited container's TikTok privacy level into the view model, or null when the
 * container or its data is missing, then shows WhoCanViewDialog.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog

internal fun CreatePageActivity.showWhoCanViewDialog() {
    viewModel.setTikTokPrivacyLevel(
        viewModel.state.updatedContainer?.containerData?.tiktokPrivacyLevel,
    )
    WhoCanViewDialog().also {
        it.show(supportFragmentManager, "WhoCanViewDialog")
    }
}
