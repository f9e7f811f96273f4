/*
 * Opens the schedule-links dialog for one media's linktree tags when the user is an editor, and
 * shows a role toast otherwise. The dialog receives all its input as one params object in its
 * arguments. Its save callback is bound to the same media and activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.model.LinktreeScheduleLinkParams
import com.symero.planyourgramScheduler.utils.MediaUtils

internal class UpdateLinktreeScheduleLinksAction(
    private val activity: CreatePageActivity,
    private val media: Media?,
    private val linktreeTags: List<LinktreeTag>?,
) : Function0<Unit> {
    override fun invoke() {
        if (activity.viewModel().state.isEditor) {
            activity.showFragment(
                activity.showFragmentAction(
                    LinktreeScheduleLinksDialog().apply {
                        // Null inputs still produce a complete params object: no media means not a
                        // video with an empty preview URL, and no tags means an empty list.
                        arguments = bundleOf(
                            "arg_params" to LinktreeScheduleLinkParams(
                                media?.isVideoResource ?: false,
                                media?.previewUrl ?: "",
                                linktreeTags ?: emptyList()
                            )
                        )
                        onSaveLinktreeTags = LinktreeLinksCallback(media, this@UpdateLinktreeScheduleLinksAction.activity)
                    }
                )
            )
        } else {
            MediaUtils.showInvalidRoleToast(activity)
        }
    }
}
