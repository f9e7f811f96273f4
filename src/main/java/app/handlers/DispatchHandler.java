package app.handlers;

import app.crash.DatabaseMigration;
import app.survey.ui.RatingDialogFragment;
import app.survey.ui.SurveyActionCallback;
import app.survey.ui.SurveyPresenter;

/**
 * R8's merged handler of the bug-report SDK's pieces; kind 23: the store rating dialog's choice
 * (app.survey.ui.RatingDialogFragment): rating on the store redirects there, declining takes the second answer, a
 * dialog dismissed without a choice changes nothing. The one made of a migration alone is ServiceLocator.createDbHelper's
 * database helper, holding its app.crash.DatabaseMigration; nothing in the build asks it for more yet.
 */
public final class DispatchHandler implements SurveyActionCallback {
    public final Object owner;
    public final int kind;

    public DispatchHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DispatchHandler(DatabaseMigration migration) {
        this.owner = migration;
        this.kind = 0;
    }

    @Override
    public void onConfirm() {
        SurveyPresenter presenter = ((RatingDialogFragment) owner).presenter;
        if (presenter != null) {
            presenter.redirectToStore();
        }
    }

    @Override
    public void onDecline() {
        SurveyPresenter presenter = ((RatingDialogFragment) owner).presenter;
        if (presenter != null) {
            presenter.selectSecondAnswer();
        }
    }

    @Override
    public void onDismiss() {
    }
}
