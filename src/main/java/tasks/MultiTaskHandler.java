package tasks;

/**
 * The SDK's merged task handler, chosen by kind; the object it acts on is its target. Kind 18: the survey's Play
 * in-app review flow being launched (`app.survey.ui.SurveyPresenter`), whose outcome `app.dispatch.TaggedCallback`
 * (kinds 1, 13) logs.
 */
public final class MultiTaskHandler {
    public final Object target;
    public final int kind;

    public MultiTaskHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
