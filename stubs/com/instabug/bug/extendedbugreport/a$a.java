/*
 * Stand-in for com.instabug.bug.extendedbugreport.a$a, R8's name (in no file, no library has it) of the bug-report
 * SDK's extended report mode: the mode a report's extended form is in (app.bugreport2.BugReportState).
 */
package com.instabug.bug.extendedbugreport;

public enum a$a {
    DISABLED
}
