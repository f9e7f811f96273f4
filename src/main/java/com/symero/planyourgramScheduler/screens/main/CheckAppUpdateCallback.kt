/*
 * Reacts to one AppUpdateInfo from the listener's update manager. It first completes an update
 * that has already been downloaded. Then, as a separate check, it launches a flexible update flow
 * through the listener's result handler.
 */
package com.symero.planyourgramScheduler.screens.main

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Handles the app update info: completes a downloaded update and starts a
 * flexible update flow when one is available.
 */
internal class CheckAppUpdateCallback(
    private val listener: UpdateAppListener
) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Both checks run on every call, so completing a downloaded update does not skip the
        // availability check below.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            listener.appUpdateManager.completeUpdate()
        }

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            try {
                // The flow uses request code 2, so that is the code its result arrives with.
                listener.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    listener.resultHandler,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    2
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch of the update intent only shows a toast, and nothing is retried.
                listener.activity.showToastText("Something wrong went wrong!")
            }
        }
    }
}
