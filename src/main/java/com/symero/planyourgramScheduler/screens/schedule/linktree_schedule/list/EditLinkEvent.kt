/*
 * Asks the UI to open the editor for one link and says whether any other link exists besides it.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import linkmodels.LinkEntry

internal suspend fun LinktreeScheduleLinksViewModelImpl.onEditLinkEvent(link: LinkEntry) {
    val hasOtherLinks = uiState.value.links.size > 1
    events.emit(
        ShowEditLink(
            link,
            hasOtherLinks
        )
    )
}
