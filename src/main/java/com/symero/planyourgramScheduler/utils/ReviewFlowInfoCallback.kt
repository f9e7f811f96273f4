/*
 * Launches the in-app review flow for a ReviewInfo and reports completion through onSuccess. It
 * records a shared launch time first and compares it with the time at success. A flow finishing in
 * under 500 ms also opens the store listing after onSuccess runs.
 */
package com.symero.planyourgramScheduler.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.util.Date

internal class ReviewFlowInfoCallback(
        private val manager: ReviewManager,
        private val activity: Activity,
        private val onSuccess: () -> Unit
) : (ReviewInfo) -> Unit {

    override fun invoke(reviewInfo: ReviewInfo) {
        FlowUtils.lastLaunchTime = Date().time
        val flow = manager.launchReviewFlow(activity, reviewInfo)
        flow.addOnSuccessListener {
            // For example, success 200 ms after launch gives 200 < 500, so the listing opens; at
            // 600 ms only onSuccess runs.
            if (Date().time - FlowUtils.lastLaunchTime < 500) {
                // Flow finished within 500 ms: open the Play Store listing instead
                val packageName = activity.packageName
                onSuccess()
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (anfe: ActivityNotFoundException) {
                    // The web listing is used when no app handles market URIs.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            } else {
                onSuccess()
            }
        }
    }
}
