/*
 * Handles the home grid create action. It logs a screen view to Mixpanel, and for users who are
 * not editors it shows an invalid-role toast and stops. Otherwise it chooses by platform between
 * the upload dialog and the create-page screen.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import app.survey.SurveyUtils
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils

internal suspend fun MainActivity.handleHomeGridCreate(view: View) {
    MixpanelHelper.trackScreenViewed(this, "home grid", "create")
    if (!mainViewModel.uiState.isEditor) {
        MediaUtils.showInvalidRoleToast(this)
        return
    }

    // Only the FB and LinkedIn platforms go straight to the create page with a POST container;
    // every other platform opens the upload dialog first.
    if (mainViewModel.uiState.platform != "FB"
        && !isLinkedin(mainViewModel.uiState.platform)
    ) {
        uploadDialogDelegate.show()
    } else {
        mainViewModel.isLoading.setValue(true)
        createPageLauncher.launch(
            CreatePageActivity.createIntent(
                context = this,
                type = ContainerType.POST,
                id = null,
                accountId = SurveyUtils.intOrZero(mainViewModel.uiState.activeAccountId),
                platform = mainViewModel.uiState.platform,
            ).extras!!
        )
    }
}
