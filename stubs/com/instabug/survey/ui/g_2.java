/*
 * Stand-in for R8's merged name com.instabug.survey.ui.g_2 (in no file), the bug-report SDK's survey view
 * modes: those its callers name, PRIMARY (the survey in its full container) and SECONDARY (a container sized to
 * its content: the announcements') and PARTIAL (a question over part of the screen, as the follow-up question shows).
 */
package com.instabug.survey.ui;

public enum g_2 {
    PRIMARY,
    SECONDARY,
    PARTIAL
}
