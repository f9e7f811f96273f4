package promptdialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A prompt of the surveys (app.survey.ui.PromptFragment): its title, message and two buttons, each with its listener,
 * shown as an alert dialog over the activity; a prompt that is not cancelable closes only through its buttons.
 */
public final class PromptDialogBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public boolean cancelable = true;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeListener;

    public PromptDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }
}
