/*
 * Stand-in for com.instabug.bug.settings.a, R8's name (in no file, no library has it) of the bug-report SDK's
 * report settings that the report's state carries (app.bugreport2.BugReportState); none is read here.
 */
package com.instabug.bug.settings;

public final class a {
}
