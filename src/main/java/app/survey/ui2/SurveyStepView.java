/*
 * Step-screen view contract that adds nothing to BaseListener.
 */
package app.survey.ui2;

import ui.base.BaseListener;

public interface SurveyStepView extends BaseListener {
}
