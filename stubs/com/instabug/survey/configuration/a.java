/*
 * Stand-in for com.instabug.survey.configuration.a, the bug-report SDK's surveys configuration under its
 * merged name (its surveys are not in the build): the shared default (a_3) that app.survey2.SurveyConfigDefaults
 * hands on.
 */
package com.instabug.survey.configuration;

public final class a {
    public static final a a_3 = new a();
}
