/*
 * Builds a Play Core AppUpdateManager from the listener's activity each time it is invoked, in the
 * form of a () -> AppUpdateManager function.
 */
package com.symero.planyourgramScheduler.screens.main

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Creates the [AppUpdateManager] for the listener's activity.
 */
internal class AppUpdateManagerProvider(
    private val listener: UpdateAppListener
) : () -> AppUpdateManager {
    override fun invoke(): AppUpdateManager =
        AppUpdateManagerFactory.create(listener.activity)
}
