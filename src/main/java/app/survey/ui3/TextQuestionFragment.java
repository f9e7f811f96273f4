/*
 * Concrete text question page that uses its base class behaviour unchanged.
 */
package app.survey.ui3;

public class TextQuestionFragment extends BaseTextQuestionFragment {
}
