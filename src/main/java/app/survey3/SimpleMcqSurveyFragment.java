/*
 * Instantiable McqSurveyFragment subclass that adds no behavior of its own.
 */
package app.survey3;

public class SimpleMcqSurveyFragment extends McqSurveyFragment {

}
