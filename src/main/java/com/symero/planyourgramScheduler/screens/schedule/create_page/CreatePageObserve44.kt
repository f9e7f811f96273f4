/*
 * Decides what a post-now request leads to when it arrives as a pair of warning codes and a
 * connection type string. Warning codes take priority and are all shown together in one warning
 * dialog. Otherwise the connection type picks a branch that may first demand a caption, then
 * checks canPostNow(true) before offering a publish confirmation. That confirmation's accent
 * button calls postNowContainer through a per-network callback class. Unrecognised connection
 * types show nothing.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.appcompat.widget.AppCompatEditText
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isEmptyList

class CreatePageObserve44(
    private val activity: CreatePageActivity
) : Function1<Pair<List<Int>, String>, Unit> {

    override fun invoke(p1: Pair<List<Int>, String>) {
        // The first half holds the warning codes and the second holds the connection type string.
        val (warningList, connectionType) = p1
        // Warnings are checked first, so a non-empty list blocks every connection-type branch
        // below.
        if(warningList.isNotEmpty()) {
            showPostNowWarningDialog(activity, warningList)
        } else {
            // Only FB, LINKEDIN_PERSONAL, LINKEDIN_PAGES and YOUTUBE are matched; any other string
            // falls through with no dialog.
            when(connectionType) {
                "FB" -> {
                    // With no media containers and a null or empty caption, the caption prompt
                    // shows and no confirmation opens; when canPostNow(true) is false, nothing is
                    // shown at all.
                    when {
                        (activity.mediaContainers().isEmptyList() &&
                                activity.findViewById<AppCompatEditText>(R.id.et_caption)?.text.isNullOrEmpty()
                                ) -> {
                            activity.showCaptionRequired()
                        }
                        activity.canPostNow(true) -> {
                            val d = RegularBottomTwoOptionsDialog.newInstance(
                                icon = R.drawable.ic_dialog_bottom_question,
                                title = activity.getString(R.string.post_now_title),
                                subtitle = activity.getString(R.string.post_now_sub_title_facebook),
                                accentButtonText = R.string.post_now_publish,
                                grayButtonText = R.string.post_now_cancel,
                                onAccentButtonCallback = CreatePageObserve44Facebook(activity)
                            )

                            d.show(activity.supportFragmentManager, "")
                        }
                    }
                }

                "LINKEDIN_PERSONAL", "LINKEDIN_PAGES" -> {
                    // Same caption check and canPostNow gate as FB; both LinkedIn strings share
                    // this branch, which differs from FB only in subtitle and callback.
                    when {
                        (activity.mediaContainers().isEmptyList() &&
                                activity.findViewById<AppCompatEditText>(R.id.et_caption)?.text.isNullOrEmpty()
                                ) -> {
                            activity.showCaptionRequired()
                        }

                        activity.canPostNow(true) -> {
                            val d = RegularBottomTwoOptionsDialog.newInstance(
                                icon = R.drawable.ic_dialog_bottom_question,
                                title = activity.getString(R.string.post_now_title),
                                subtitle = activity.getString(R.string.post_now_sub_title_linkedin),
                                accentButtonText = R.string.post_now_publish,
                                grayButtonText = R.string.post_now_cancel,
                                onAccentButtonCallback = CreatePageObserve44LinkedIn(activity)
                            )

                            d.show(activity.supportFragmentManager, "")
                        }
                    }
                }

                "YOUTUBE" -> {
                    // YouTube skips the caption check and goes straight to the canPostNow(true)
                    // gate.
                    when {
                        activity.canPostNow(true) -> {
                            val d = RegularBottomTwoOptionsDialog.newInstance(
                                icon = R.drawable.ic_dialog_bottom_question,
                                title = activity.getString(R.string.post_now_title),
                                subtitle = activity.getString(R.string.post_now_sub_title_youtube),
                                accentButtonText = R.string.post_now_publish,
                                grayButtonText = R.string.post_now_cancel,
                                onAccentButtonCallback = CreatePageObserve44YouTube(activity)
                            )

                            d.show(activity.supportFragmentManager, "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one dialog listing every warning: each Int becomes text through
     * CreatePageShowPostNowWarningDialog1 and the texts are joined with newlines, so a list of two
     * codes gives two subtitle lines.
     */
    private fun showPostNowWarningDialog(activity: CreatePageActivity, warningList: List<Int>) {
        val message = warningList.joinToString(
            separator = "\n",
            transform = CreatePageShowPostNowWarningDialog1(activity)
        )

        // Only the accent (learn more) button gets a callback here,
        // CreatePageShowPostNowWarningDialog2; the gray button is given none.
        val d = RegularBottomTwoOptionsDialog.newInstance(
            icon = R.drawable.ic_dialog_bottom_warning_red,
            title = activity.getString(R.string.oops_warn),
            subtitle = message,
            accentButtonText = R.string.item_user_learn_more,
            grayButtonText = R.string.got_it,
            onAccentButtonCallback = CreatePageShowPostNowWarningDialog2(activity)
        )

        d.show(activity.supportFragmentManager, "")
    }
}
