/*
 * Shows the two rating prompts as non-cancelable prompt dialogs and wires each button to a
 * ChoiceClickListener, so a press reaches the presenter. Nothing is shown when the fragment has no
 * activity.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;

import promptdialog.PromptDialogBuilder;

public class PromptFragment extends AbstractSurveyFragment {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Store prompt: the positive button leads to redirectToStore (code 2) and the negative one to
     * selectSecondAnswer (code 3). The second argument is used as the positive button label, not
     * as a message.
     */
    @Override
    public final void showStoreRating(String title, String message, String negativeText) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        PromptDialogBuilder builder = new PromptDialogBuilder(activity);
        builder.message = null;
        builder.title = title;
        builder.cancelable = false;

        builder.positiveButtonText = message;
        builder.positiveListener = new ChoiceClickListener(this, 2);
        builder.negativeButtonText = negativeText;
        builder.negativeListener = new ChoiceClickListener(this, 3);
        builder.show();
    }

    /**
     * Feedback prompt: the positive button goes to submitAnswers (code 0) and the negative one to
     * showSecondaryNegativeQuestion (code 1); the first argument becomes the title.
     */
    @Override
    public final void showAppRatingFeedback(String primaryText, String message, String secondaryText) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        PromptDialogBuilder builder = new PromptDialogBuilder(activity);
        builder.message = null;
        builder.title = primaryText;
        builder.cancelable = false;

        builder.positiveButtonText = message;
        builder.positiveListener = new ChoiceClickListener(this, 0);
        builder.negativeButtonText = secondaryText;
        builder.negativeListener = new ChoiceClickListener(this, 1);
        builder.show();
    }

}
