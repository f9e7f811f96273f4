/*
 * Routes a click in the second-step dialog by the integer given at construction. Action 0 reports
 * a canceled subscription to the dialog's host when there is one, then dismisses the dialog. Every
 * other value starts the plans screen from the dialog's context and leaves the dialog open.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial;

import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;

public final class SecondStepClickListener implements View.OnClickListener {

    /* Selects which of the dialog's click actions this listener runs. */
    public final int action;

    public final DialogEndFreeTrialSecondStep dialog;

    public SecondStepClickListener(DialogEndFreeTrialSecondStep dialogEndFreeTrialSecondStep, int i) {
        this.action = i;
        this.dialog = dialogEndFreeTrialSecondStep;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogEndFreeTrialSecondStep dialogEndFreeTrialSecondStep = this.dialog;
        switch (i) {
            case 0:
                DialogEndFreeTrialSecondStep.Companion companion = DialogEndFreeTrialSecondStep.Companion;
                EndFreeTrialHost listener = dialogEndFreeTrialSecondStep.getListener();
                // A non-null host must be a MainActivity for the cast below to succeed. With a
                // null host the callback is skipped, but the dialog is still dismissed.
                if (listener != null) {
                    ((MainActivity) listener).onSubscriptionCanceled();
                }
                dialogEndFreeTrialSecondStep.dismiss();
                return;
            // This branch takes every value other than 0. It does not dismiss the dialog, so the
            // second step stays open behind the plans screen.
            default:
                DialogEndFreeTrialSecondStep.Companion companion2 = DialogEndFreeTrialSecondStep.Companion;
                PlansActivity.Companion plansCompanion = PlansActivity.Companion;
                Context requireContext = dialogEndFreeTrialSecondStep.requireContext();
                // After the trial, without the plans' advantages.
                plansCompanion.start(requireContext, true, false);
                return;
        }
    }
}
