/*
 * Stand-in for com.instabug.bug.preferences.c_2, R8's name (in no file) of the bug-report SDK's bug reporting
 * preference keys, each with its default: the proactive reporting's availability, its dropping of logs, the gaps
 * between its prompts and detections and the last prompt's time (reporting.BeldaNorSettings); whether the repro
 * steps' screenshots are available and the locale last fetched (app.bug.preferences.BugReportPreferences).
 */
package com.instabug.bug.preferences

object c_2 {
    @JvmField val a: Pair<String, Boolean> = "repro_screenshots_availability" to true
    @JvmField val b: Pair<String, String> = "last_fetched_locale" to ""
    @JvmField val c: Pair<String, Boolean> = "proactive_reporting_available" to false
    @JvmField val d: Pair<String, Boolean> = "proactive_reporting_drop_logs" to false
    @JvmField val e: Pair<String, Long> = "proactive_reporting_modals_gap" to 0L
    @JvmField val f: Pair<String, Long> = "proactive_reporting_detection_gap" to 0L
    @JvmField val g: Pair<String, Long> = "proactive_reporting_last_modal_time" to 0L
}
