/*
 * Routes a click in the first-step dialog to one of that dialog's actions, picked by the integer
 * given at construction. Action 0 dismisses the first step and shows the second step on the same
 * parent fragment manager. Every other value passes the clicked view to the dialog's selectPlan.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial;

import android.view.View;

import androidx.fragment.app.FragmentManager;


public final class FirstStepClickListener implements View.OnClickListener {

    /* Selects which of the dialog's click actions this listener runs. */
    public final int action;

    public final DialogEndFreeTrialFirstStep dialog;

    public FirstStepClickListener(DialogEndFreeTrialFirstStep dialogEndFreeTrialFirstStep, int i) {
        this.action = i;
        this.dialog = dialogEndFreeTrialFirstStep;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogEndFreeTrialFirstStep dialogEndFreeTrialFirstStep = this.dialog;
        switch (i) {
            case 0:
                DialogEndFreeTrialFirstStep.Companion troubleshootingCompanion = DialogEndFreeTrialFirstStep.Companion;
                // Dismissing with state loss allowed lets this step run even after the dialog's
                // state has been saved.
                dialogEndFreeTrialFirstStep.dismissAllowingStateLoss();
                DialogEndFreeTrialSecondStep.Companion troubleshootingHelper = DialogEndFreeTrialSecondStep.Companion;
                // The second step is shown on the first dialog's parent manager, so it is placed
                // alongside the first step rather than inside it.
                FragmentManager parentFragmentManager = dialogEndFreeTrialFirstStep.getParentFragmentManager();
                troubleshootingHelper.show(parentFragmentManager);
                return;
            case 1:
                DialogEndFreeTrialFirstStep.Companion troubleshootingCompanion2 = DialogEndFreeTrialFirstStep.Companion;
                dialogEndFreeTrialFirstStep.selectPlan(view);
                return;
            // Values other than 0 and 1 land here and act like 1; for example, an action of 5 also
            // calls selectPlan with the clicked view.
            default:
                DialogEndFreeTrialFirstStep.Companion troubleshootingCompanion3 = DialogEndFreeTrialFirstStep.Companion;
                dialogEndFreeTrialFirstStep.selectPlan(view);
                return;
        }
    }
}
