package ratingdialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.instabug.survey.R;

import app.survey.ui.DialogButtonListener;
import app.survey.ui.SurveyActionCallback;

/**
 * A rating dialog of the surveys (app.survey.ui.RatingDialogFragment) in a layout of its own: its title and two
 * buttons, the positive one confirming and the negative one declining to the listener (each closing the dialog
 * first); a dialog cancelled without a choice tells the listener it was dismissed.
 */
public final class EmojiFontRequest {
    public final Activity activity;
    public int layoutRes;
    public String title;
    public String positiveText;
    public String negativeText;
    public SurveyActionCallback listener;

    public EmojiFontRequest(Activity activity) {
        this.activity = activity;
    }

    public AppCompatDialog show() {
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(layoutRes);
        ((TextView) dialog.findViewById(R.id.instabug_rating_dialog_title)).setText(title);
        Button positive = dialog.findViewById(R.id.instabug_rating_dialog_positive);
        positive.setText(positiveText);
        positive.setOnClickListener(new DialogButtonListener(dialog, listener, 0));
        Button negative = dialog.findViewById(R.id.instabug_rating_dialog_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(new DialogButtonListener(dialog, listener, 1));
        if (listener != null) {
            dialog.setOnCancelListener(d -> listener.onDismiss());
        }
        dialog.show();
        return dialog;
    }
}
