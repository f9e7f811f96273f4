/*
 * Stand-in for com.instabug.crash.Crash (in no file), the bug-report SDK's crash keys that the fatal hangs
 * settings (fatalhangs.configuration.FatalHangsConfigurationImpl) read: each a key of the "instabug_crash"
 * preferences paired with its default, through the copy's commons.preferences.PreferencesUtils.crashPref.
 */
package com.instabug.crash;

import kotlin.Pair;

public final class Crash {
    private Crash() {
    }

    /** Whether fatal hangs are available to the account. */
    public static final Pair<String, Boolean> fatalHangsAvailabilityPrefsKey =
            new Pair<>("fatal_hangs_availability", Boolean.TRUE);

    /** How long, in milliseconds, the main thread may not answer before a fatal hang is reported. */
    public static final Pair<String, Long> fatalHangsSensitivityPrefs = new Pair<>("fatal_hangs_sensitivity", 2000L);
}
