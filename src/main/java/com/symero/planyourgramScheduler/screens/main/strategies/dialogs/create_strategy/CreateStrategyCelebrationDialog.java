/*
 * A create-strategy dialog that checks its view model on dismiss. When a celebration is pending,
 * it shows a custom-strategy celebration dialog through the hosting activity's fragment manager.
 * It then finishes the normal dismiss. The host must be a BaseActivity for that path to succeed.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a celebration dialog on dismiss once a custom strategy has been created.
 */
public final class CreateStrategyCelebrationDialog extends CreateStrategyDialog {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (getViewModel().getCelebrationPending()) {
            Context context = this.getContext();
            FragmentActivity activity;
            // Only a BaseActivity host is accepted; any other context, including a null one,
            // leaves activity null.
            if (context instanceof BaseActivity) {
                activity = (BaseActivity) context;
            } else {
                activity = null;
            }

            // Throws instead of skipping the celebration, so a pending celebration in a dialog
            // hosted outside a BaseActivity makes the dismiss fail before super.onDismiss runs.
            if (activity == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            FragmentManager fm = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
            com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog.Companion
                    .showCelebrationDialog(
                            R.string.celebration_custom_strategy_tip,
                            R.drawable.background_whats_new_tip_variant,
                            R.string.celebration_custom_strategy_title,
                            R.string.celebration_custom_strategy_subtitle,
                                fm);
        }

        // Runs on every dismiss, after the celebration call when one was pending and directly
        // otherwise.
        super.onDismiss(dialog);
    }
}
