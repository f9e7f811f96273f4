/*
 * Shows the received workspace name as a toast using the fragment's context, which requires the
 * fragment to be attached.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import toast.ToastUtils

internal class WorkspaceNameToastCallback(
    private val fragment: SettingsBrandsFragment
) : (String) -> Unit {

    override fun invoke(workspaceName: String) {
        ToastUtils.showToast(fragment.requireContext(), workspaceName)
    }
}
