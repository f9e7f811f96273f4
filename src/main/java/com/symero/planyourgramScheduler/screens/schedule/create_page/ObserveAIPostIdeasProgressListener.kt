/*
 * Shows the AI ideas progress dialog while progress is true and dismisses it when progress is
 * false.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIIdeasProgressDialog

class ObserveAIPostIdeasProgressListener(private val activity: CreatePageActivity) :
    (Boolean) -> Unit {
    override fun invoke(progress: Boolean) {
        // Dismissal finds the dialog by the tag AIIdeasProgressDialog. If no fragment has that
        // tag, or the fragment is not a DialogFragment, the call does nothing.
        if (progress) {
            AIIdeasProgressDialog.showDialog(
                R.string.ai_ideas_progress_title,
                activity.supportFragmentManager
            )
        } else {
            (activity.supportFragmentManager.findFragmentByTag("AIIdeasProgressDialog") as? DialogFragment)?.dismiss()
        }
    }
}
