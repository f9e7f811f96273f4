package survey;

import ui.base.BaseListener;

/**
 * The view of a survey's presenter (survey.SurveyPresenter): the survey's host, which the presenter closes and
 * resizes.
 */
public interface UiInterface extends BaseListener {
}
