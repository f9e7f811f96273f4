/*
 * Starts the create-workspace flow: it logs the start, then shows a two-option dialog whose create
 * button asks the view model to create a workspace and whose cancel button logs the cancellation.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal suspend fun showCreateWorkspaceDialog(fragment: SettingsBrandsFragment, workspace: View?) {
    // requireContext throws if the fragment is detached, so this must run while it is attached.
    MixpanelHelper.setPushToken(fragment.requireContext(), "Workspace Creation Started")
    val optionsDialog = RegularBottomTwoOptionsDialog.newInstance(
        R.drawable.ic_dialog_bottom_info,
        fragment.getString(R.string.create_workspace),
        fragment.getString(R.string.create_workspace_question),
        R.string.create,
        R.string.cancel
    )
    optionsDialog.onAccentButtonCallback = CreateWorkspaceConfirmCallback(fragment)
    optionsDialog.onGrayButtonCallback = CreateWorkspaceCancelledCallback(fragment)
    // Showing through the child fragment manager ties the dialog to the fragment rather than to
    // the activity.
    optionsDialog.show(fragment.childFragmentManager, "")
}
