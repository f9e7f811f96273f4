/*
 * Forwards each click on the upgrade dialog to its highlightSelectedCard method, passing along the
 * clicked view.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import android.view.View;

import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion;

public final class UpgradeDialogClickListener implements View.OnClickListener {

    /* Selects which of the dialog's click actions this listener runs. */
    public final int action;

    public final UpgradeDialog dialog;

    public UpgradeDialogClickListener(UpgradeDialog upgradeDialog, int i) {
        this.action = i;
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        UpgradeDialog upgradeDialog = this.dialog;
        // The switch has only a default branch, so action never changes the outcome; for example,
        // 0 and 3 both highlight the clicked view.
        switch (i) {
            default:
                TroubleshootingCompanion troubleshootingCompanion = UpgradeDialog.Companion;
                upgradeDialog.highlightSelectedCard(view);
                return;
        }
    }
}
