package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

/** The composer's Linktree block: the Linktree links of the media shown, on the links screen. */
fun linktreeBlockClick(activity: CreatePageActivity): suspend (View) -> Unit = {
    val media = activity.viewModel.selectedMediaLive.value
    UpdateLinktreeScheduleLinksAction(activity, media, media?.obtainMediaTags()?.getRequiredHolder()?.linktree)()
}
