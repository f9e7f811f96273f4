/*
 * Routes a prompt dialog button press to one of four presenter actions, chosen by the action code
 * fixed when the listener is built.
 */
package app.survey.ui;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 submits answers, 1 shows the secondary negative question and 2 redirects to the store; any
     * other value selects the second answer. PromptFragment passes 2 and 3 for the store prompt
     * and 0 and 1 for the feedback prompt.
     */
    public final int action;
    public final PromptFragment owner;

    public ChoiceClickListener(PromptFragment presentorView, int action) {
        this.action = action;
        this.owner = presentorView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SurveyBaseFragment fragment = owner;
        // The presenter is read at click time, so a press while it is null does nothing; the
        // pressed button (which) is ignored.
        SurveyPresenter presenter = fragment.presenter;
        switch (action) {
            case 0:
                if (presenter != null) {
                    presenter.submitAnswers();
                }
                return;
            case 1:
                if (presenter != null) {
                    presenter.showSecondaryNegativeQuestion();
                }
                return;
            case 2:
                if (presenter != null) {
                    presenter.redirectToStore();
                }
                return;
            default:
                if (presenter != null) {
                    presenter.selectSecondAnswer();
                }
                return;
        }
    }
}
