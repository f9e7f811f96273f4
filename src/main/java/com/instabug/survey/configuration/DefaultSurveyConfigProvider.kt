/*
 * Supplies the default survey config from SurveyConfigDefaults on each call.
 */
package com.instabug.survey.configuration

import app.survey2.SurveyConfigDefaults

internal object DefaultSurveyConfigProvider : () -> c_2 {
    override fun invoke(): c_2 = SurveyConfigDefaults.defaultSurveyConfig
}
