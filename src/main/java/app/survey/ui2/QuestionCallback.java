package app.survey.ui2;

/**
 * The receiver of a question screen's answer as the question screens name it (the survey pager).
 */
public interface QuestionCallback {
}
