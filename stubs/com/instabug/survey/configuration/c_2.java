/*
 * Stand-in for com.instabug.survey.configuration.c_2, the bug-report SDK's surveys settings under its merged
 * name (its surveys are not in the build): the shared default (a_3) that app.survey2.SurveyConfigDefaults hands on.
 */
package com.instabug.survey.configuration;

public final class c_2 {
    public static final c_2 a_3 = new c_2();
}
