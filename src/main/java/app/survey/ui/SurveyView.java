/*
 * The view side of the presenter: the two rating prompts, which PromptFragment and
 * RatingDialogFragment each override.
 */
package app.survey.ui;

import ui.base.BaseListener;

public interface SurveyView extends BaseListener {
    void showStoreRating(String title, String body, String ratingLabel);

    void showAppRatingFeedback(String title, String bodyFeedback, String bodyPositive);
}
