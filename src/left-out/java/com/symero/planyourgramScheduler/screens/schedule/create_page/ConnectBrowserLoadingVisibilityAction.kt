/*
 * Shows the activity's loading overlay when given true and hides it when given false.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.view.isVisible

class ConnectBrowserLoadingVisibilityAction(private val activity: CreatePageActivity) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        activity.binding().layoutLoading.root.isVisible = isLoading
    }
}
