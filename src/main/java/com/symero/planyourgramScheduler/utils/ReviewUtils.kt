package com.symero.planyourgramScheduler.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play's in-app review: the review info is requested, and on success ReviewFlowInfoCallback launches
 * the flow with it (through SuccessCallbackListener's kind 0); a failed request shows nothing.
 */
object ReviewUtils {
    @JvmStatic
    fun startReviewFlow(activity: Activity, onSuccess: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnSuccessListener(
            SuccessCallbackListener(ReviewFlowInfoCallback(manager, activity, onSuccess), 0)
        )
    }
}
