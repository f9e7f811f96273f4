/*
 * Produces the SharedPreferences named instabug_survey through the service locator, using the
 * Instabug context. It returns null, without calling the locator, when that context is null.
 */
package com.instabug.survey.preferences

import android.content.SharedPreferences

import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator

internal object SurveyPreferencesInitializer : () ->  SharedPreferences? {
    override fun invoke(): SharedPreferences? {
        val context = InstabugContext.getContext()
        return context?.let { ServiceLocator.getSharedPreferences(it, "instabug_survey") }
    }
}
