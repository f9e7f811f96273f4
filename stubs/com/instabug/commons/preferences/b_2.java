/*
 * Stand-in for com.instabug.commons.preferences.b_2, R8's name (in no file, no library has it) of the bug-report
 * SDK's repro steps preference keys, each paired with its default: `a`, whether the repro steps' screenshots are
 * available (renlatro.ReproStepsConfig).
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

public final class b_2 {
    private b_2() {
    }

    public static final Pair<String, Boolean> a = new Pair<>("repro_screenshots_availability", Boolean.TRUE);
}
