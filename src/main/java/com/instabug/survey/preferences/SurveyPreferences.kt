/*
 * Holds the survey shared preferences in a ResettableLazy whose initializer is
 * SurveyPreferencesInitializer.
 */
package com.instabug.survey.preferences

import com.instabug.library.util.ResettableLazy

internal object SurveyPreferences {
    internal val sharedPreferences = ResettableLazy(SurveyPreferencesInitializer, null)
}
