/*
 * Handles a button in an AppCompat dialog: the dialog is always dismissed first, then the optional
 * callback is told whether the user confirmed or declined.
 */
package app.survey.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * 0 means confirm and every other index means decline; the callback's onDismiss is never
     * called from here.
     */
    public final int buttonIndex;
    public final AppCompatDialog dialog;
    public final SurveyActionCallback callback;

    public DialogButtonListener(AppCompatDialog dialog, SurveyActionCallback callback, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (buttonIndex) {
            case 0:
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
            default:
                dialog.dismiss();
                if (callback != null) {
                    callback.onDecline();
                }
                return;
        }
    }

}
