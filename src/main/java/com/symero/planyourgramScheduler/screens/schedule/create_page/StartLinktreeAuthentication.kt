package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnConnect
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

/**
 * Tracks the start of Linktree authentication and sends the connect event to the view model.
 */

internal fun CreatePageActivity.startLinktreeAuthentication() {
    // Recorded before the connect event, so the start is logged even if the connect flow then
    // fails.
    MixpanelHelper.setPushToken(this, "Started Linktree Authentication")
    // The view model handles the connect flow; this only forwards the event.
    vm.onEvent(OnConnect.INSTANCE)
}
