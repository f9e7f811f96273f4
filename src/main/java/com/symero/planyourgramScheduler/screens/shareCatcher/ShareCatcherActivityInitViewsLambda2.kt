/*
 * Handles a picked workspace user: only a non-null editor becomes the selected account, after
 * which the activity reloads its media containers and the accounts adapter.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.utils.MediaUtils
import app.workspace.WorkspaceUser

/**
 * Functional object for lambda expression in [ShareCatcherActivity.initViews]
 */
internal class ShareCatcherActivityInitViewsLambda2(private val activity: ShareCatcherActivity) : Function1<WorkspaceUser?, Unit> {
    override fun invoke(workspaceUser: WorkspaceUser?) {
        // A null user, or an isEditor of false or null, shows the invalid-role toast and changes
        // nothing.
        if (workspaceUser == null || workspaceUser.isEditor != true) {
            MediaUtils.showInvalidRoleToast(activity)
            return
        }

        activity.selectedAccountId = workspaceUser.id
        activity.sharedText = workspaceUser.platform

        activity.onAccountSelected()

        activity.selectedAccountId?.let { activity.viewModel.loadMediaContainers(it.toInt(), activity.containerType) }
        activity.updateAccountsAdapter()
    }
}
