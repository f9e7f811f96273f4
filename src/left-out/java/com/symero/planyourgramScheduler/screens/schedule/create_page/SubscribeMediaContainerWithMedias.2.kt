/*
 * Turns the live media state of one container into a flow and hands each emission to
 * mediaContainerCollector for this view model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils

private suspend fun CreatePageViewModel.subscribeMediaContainerWithMedias(containerId: Int) {
    FlowUtils.collectFlow(
        dataSource.getMediaStateWithContainerIdLive(containerId).asFlow(),
        mediaContainerCollector(this)
    )
}
