package surveyprefs

import com.instabug.survey.preferences.SurveyPreferences

/**
 * The surveys' settings kept in their preferences ("instabug_survey"): whether a positive app rating goes on to the
 * store prompt (so while there are no preferences or the key is unset).
 */
object SurveyPrefs {
    @JvmStatic
    fun shouldShowStoreRating(): Boolean =
        SurveyPreferences.sharedPreferences.value?.getBoolean("should_show_store_rating", true) ?: true
}
