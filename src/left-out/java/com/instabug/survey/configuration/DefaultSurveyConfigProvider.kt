package com.instabug.survey.configuration

import app.survey2.SurveyConfigDefaults

/**
 * Supplies the built-in survey defaults whenever a SurveyConfig is requested.
 */
internal object DefaultSurveyConfigProvider : () -> SurveyConfig {
    override fun invoke(): SurveyConfig = SurveyConfigDefaults.defaultSurveyConfig
}
