/*
 * Decides, when the observed flag arrives, whether saving goes through an explanatory posting
 * dialog first. A true flag builds a PostingDialog whose three string resources depend on the
 * account platform and, outside TikTok, on the container type. A false flag calls proceedWithSave
 * right away. The dialog's onDontShowAgain callback, ObserveLambda26_1, records the choice in the
 * view model and then continues the save, so on that path the save resumes from the dialog rather
 * than from here.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.schedule.posting.PostingDialog
import kotlin.jvm.internal.Lambda
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.containersCount

internal class ObserveLambda26(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        when (b) {
            true -> {
                when (activity.viewModel.state.accountPlatform) {
                    "TIKTOK" -> {
                        PostingDialog.newInstance(
                            R.string.posting_step_1_subtitle_post_tiktok,
                            R.string.posting_step_2_title,
                            R.string.posting_step_2_subtitle_post_tiktok
                        )
                    }

                    else -> {
                        when (activity.containerType) {
                            ContainerType.POST ->
                                PostingDialog.newInstance(
                                    if (activity.mediaAdapter.containersCount == 1) R.string.posting_step_1_subtitle_post_instagram else R.string.posting_step_1_subtitle_post_carousel_instagram,
                                    R.string.posting_step_2_title,
                                    R.string.posting_step_2_subtitle_post_instagram
                                )

                            ContainerType.STORY ->
                                PostingDialog.newInstance(
                                    R.string.posting_step_1_subtitle_story_instagram,
                                    R.string.posting_step_2_title_story_instagram,
                                    R.string.posting_step_2_subtitle_story_instagram
                                )

                            ContainerType.REEL ->
                                PostingDialog.newInstance(
                                    R.string.posting_step_1_subtitle_reel_instagram,
                                    R.string.posting_step_2_title,
                                    R.string.posting_step_2_subtitle_reel_instagram
                                )
                        }
                    }
                }
                    .apply {
                        onDontShowAgain = ObserveLambda26_1(this@ObserveLambda26.activity)
                    }
                    .show(activity.supportFragmentManager, "")
            }

            else -> {
                // Without the dialog the save goes ahead directly, so both branches end in
                // proceedWithSave.
                activity.proceedWithSave()
            }
        }
    }
}
