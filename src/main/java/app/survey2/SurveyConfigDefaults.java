/*
 * Holds two static constants taken from Instabug survey configuration fields when the class loads.
 */
package app.survey2;

import com.instabug.survey.configuration.c_2;

public abstract class SurveyConfigDefaults {
    public final static com.instabug.survey.configuration.a defaultConfiguration = com.instabug.survey.configuration.a.a_3;
    public final static c_2 defaultSurveyConfig = c_2.a_3;
}
