package tasks;

import com.instabug.featuresrequest.ui.custom.o_2;

import featurerequest.comments.AddCommentFragment;

/**
 * The SDK's merged task handler, chosen by kind; the object it acts on is its target. Kind 18: the survey's Play
 * in-app review flow being launched (`app.survey.ui.SurveyPresenter`), whose outcome `app.dispatch.TaggedCallback`
 * (kinds 1, 13) logs. Kind 3, the feature request comment screen's "post comment" action: the comment posted
 * (`featurerequest.comments.CommentPresenter.submitComment`).
 */
public final class MultiTaskHandler implements o_2 {
    public final Object target;
    public final int kind;

    public MultiTaskHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a() {
        if (kind == 3) {
            ((AddCommentFragment) target).presenter.submitComment();
        }
    }
}
