/*
 * Records the social-connect start for the draft page, stamps the draft data with the media limit
 * and "draft" status, launches accountLauncher, then marks the view model as draft.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.instabug.library.norlavo.monitoring.q_2
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal fun CreatePageActivity.selectDraftAutoPost() {
    MixpanelHelper.trackSocialConnectStarted(
        context = this,
        pageName = "draft",
    )
    draftData().also {
        it.maxMediaCount = viewModel.getMaxMediaCount()
        it.status = "draft"
    }
    accountLauncher.launch(
        q_2.c(
            "IG_BUSINESS",
        ),
    )
    viewModel.setDraft()
}
