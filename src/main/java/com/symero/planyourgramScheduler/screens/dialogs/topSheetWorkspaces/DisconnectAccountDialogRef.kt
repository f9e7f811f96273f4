/*
 * Binds a TopSheetDialog to a two-Int function that, when invoked, shows one of two bottom
 * dialogs, depending on whether the view model allows deleting the account given by the second
 * argument.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to showDisconnectAccountDialog
 */
internal class DisconnectAccountDialogRef(
    receiver: TopSheetDialog
) : FunctionReferenceImpl(
    2,
    receiver,
    TopSheetDialog::class.java,
    "showDisconnectAccountDialog",
    "showDisconnectAccountDialog(II)V",
    0
),
    Function2<Int, Int, Any?> {
    override fun invoke(p1: Int, p2: Int) {
        val dialogInstance = receiver as TopSheetDialog
        // When deletion is allowed, a two-option warning is shown; otherwise a single-button
        // notice says only the owner can delete the last account.
        if (dialogInstance.workspaceViewModel.canDeleteAccount(p2)) {
            val disConnectAccountDialog = RegularWarningBottomTwoOptionsDialog.newInstance(
                dialogInstance.getString(R.string.disconnect),
                dialogInstance.getString(R.string.setting_remove_acc),
                R.string.disconnect,
                R.string.cancel
            )
            // The red-button action receives the arguments in swapped order, second then first, so
            // check DisconnectAccountAction's parameter order before changing either one.
            disConnectAccountDialog.onRedButtonCallback =
                DisconnectAccountAction(dialogInstance, p2, p1)
            disConnectAccountDialog.show(dialogInstance.parentFragmentManager, "")
        } else {
            val lastAccountDialog = RegularBottomOneButtonDialog.newInstance(
                R.drawable.ic_dialog_bottom_warning_red,
                dialogInstance.getString(R.string.oops_warn),
                dialogInstance.getString(R.string.only_owner_can_delete_last_account),
                R.string.ok,
                true
            )
            lastAccountDialog.show(dialogInstance.parentFragmentManager, "")
        }
    }
}
