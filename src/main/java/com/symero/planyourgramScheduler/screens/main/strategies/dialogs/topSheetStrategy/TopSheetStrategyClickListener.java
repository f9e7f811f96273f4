/*
 * Handles taps on the strategy top sheet's controls, with index choosing the action. Index 0 sets
 * the sheet behaviour's state to 4. Index 1 checks connectivity and asks for confirmation before a
 * reset. Index 2 opens strategy creation unless a limit message is shown, and any other index
 * opens the help dialog. The reset and create paths both go through dialog.ensureOnline first,
 * while the help path has no such check.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetBehavior;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyHelp.StrategyHelpDialog;


public final class TopSheetStrategyClickListener implements View.OnClickListener {
    // Selects the action: 0 hides the sheet, 1 asks to reset, 2 creates a strategy, any other shows help.
    public final int index;
    public final TopSheetStrategyDialog dialog;

    public TopSheetStrategyClickListener(TopSheetStrategyDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        TopSheetStrategyDialog dialog = this.dialog;
        switch (index) {
            case 0:
                {
                    // This acts only while the dialog is visible, and a null topSheetBehavior is
                    // skipped without error.
                    if (dialog.isVisible()) {
                        TopSheetBehavior topSheetBehavior = dialog.topSheetBehavior;
                        if (topSheetBehavior != null) {
                            topSheetBehavior.setState(4);
                        }
                    }
                    return;
                }
            case 1:
                {
                    if (dialog.ensureOnline()) {
                        boolean online;
                        // When offline, a toast is shown and online stays false, so no warning
                        // dialog appears.
                        if (!FlowUtils.isOnline(dialog.requireContext())) {
                            Context context = dialog.requireContext();
                            FlowUtils.offlineToast(context);
                            online = false;
                        } else {
                            online = true;
                        }
                        if (online) {
                            String title = dialog.getString(R.string.reset_dialog_reset_themes);
                            String message = dialog.getString(R.string.reset_dialog_are_you);
                            RegularWarningBottomTwoOptionsDialog warningDialog = RegularWarningBottomTwoOptionsDialog.Companion.newInstance(title,
                                    message, R.string.reset, R.string.cancel);
                            // The reset itself runs only when the user presses the warning
                            // dialog's red button, through a ResetAccountStrategiesAction bound to
                            // this dialog.
                            warningDialog.setOnRedButtonCallback(new ResetAccountStrategiesAction(dialog));
                            // The warning is shown on the parent fragment manager with an empty
                            // tag, and cancelling does nothing further here.
                            warningDialog.show(dialog.getParentFragmentManager(), "");
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Order matters: showLimitIfReached is called only after ensureOnline returns
                    // true, and creation goes ahead only when showLimitIfReached returns false.
                    if (dialog.ensureOnline() && !dialog.showLimitIfReached()) {
                        FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                        TroubleshootingCompanion.createStrategy(parentFragmentManager, null);
                    }
                    return;
                }
            default:
                {
                    // A new help dialog instance is created on every tap.
                    new StrategyHelpDialog().show(dialog.getParentFragmentManager(), "");
                    return;
                }
        }
    }
}
