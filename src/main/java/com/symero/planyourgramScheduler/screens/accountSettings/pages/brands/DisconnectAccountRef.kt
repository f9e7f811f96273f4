/*
 * Handles a request to disconnect an account. It asks the workspace view model whether deletion is
 * allowed, then shows either a confirmation dialog or a warning explaining the refusal.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DisconnectAccountRef(
  receiver: Any,
) : FunctionReferenceImpl(2, receiver, SettingsBrandsFragment::class.java, "showDisconnectAccountDialog", "showDisconnectAccountDialog(II)V", 0), Function2<Int, Int, Any?> {
  public override operator fun invoke(p0: Int, p1: Int) {
    val fragment: SettingsBrandsFragment = receiver as SettingsBrandsFragment
    // Only p1 decides permission; p0 is just carried into the confirmation callback.
    if (fragment.workspaceViewModel.canDeleteAccount(p1)) {
      val dialog: RegularWarningBottomTwoOptionsDialog =
          RegularWarningBottomTwoOptionsDialog.newInstance(fragment.getString(R.string.disconnect),
            fragment.getString(R.string.setting_remove_acc), R.string.disconnect,
            R.string.cancel)
      // The disconnect runs only when the red button is pressed, and the callback takes p1 before
      // p0, the reverse of invoke's order.
      dialog.onRedButtonCallback = DisconnectAccountCallback(fragment, p1, p0)
      dialog.show(fragment.getParentFragmentManager(), "")
    } else {
      // On refusal, a single-button warning says only the owner can delete the last account, and
      // nothing else happens.
      RegularBottomOneButtonDialog.newInstance(R.drawable.ic_dialog_bottom_warning_red,
        fragment.getString(R.string.oops_warn),
        fragment.getString(R.string.only_owner_can_delete_last_account),
        R.string.ok).show(fragment.getParentFragmentManager(), "")
    }
  }
}
