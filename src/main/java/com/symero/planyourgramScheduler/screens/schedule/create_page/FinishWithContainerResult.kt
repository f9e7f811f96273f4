package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.app.Activity
import android.content.Intent

class FinishWithContainerResult(
    private val activity: CreatePageActivity
): (Unit) -> Unit
{
    override fun invoke(unit: Unit)
    {
        // when opened from a media collection, hand the container id back to the caller
        if (activity.intent.getBooleanExtra("EXTRA_FROM_MEDIA_COLLECTION", false)) {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("CONTAINER_ID", activity.viewModel.state.updatedContainer?.id)
            )
        }

        // This runs on both paths, after any result has been set.
        activity.finish()
    }
}
