/*
 * Stand-in for com.instabug.crash.b_2, R8's name (in no file, no library has it) of the bug-report SDK's crash
 * preference keys: each a key of the "instabug_crash" preferences paired with its default, as the crash settings
 * (app.quavilio.QuaviLio) and the ANR settings (anr.AnrSettings) read them through the crash flag delegate.
 */
package com.instabug.crash;

import kotlin.Pair;

public final class b_2 {
    private b_2() {
    }

    /** Whether crash reporting is available. */
    public static final Pair<String, Boolean> a = new Pair<>("crash_reporting_availability", Boolean.TRUE);

    /** Whether ANR reporting is available. */
    public static final Pair<String, Boolean> c = new Pair<>("anr_availability", Boolean.TRUE);

    /** Whether the crash reports' repro steps are available. */
    public static final Pair<String, Boolean> i = new Pair<>("repro_steps_availability", Boolean.TRUE);

    /** The terminations' threshold in milliseconds (app.repro.ReproStepsConfig). */
    public static final Pair<String, Long> j = new Pair<>("terminations_threshold", 5000L);

    /** The terminations' state ratio (app.repro.ReproStepsConfig). */
    public static final Pair<String, Float> k = new Pair<>("terminations_state_ratio", 0.2f);

    /** Whether the crash metadata callback is on. */
    public static final Pair<String, Boolean> l = new Pair<>("crash_metadata_callback_enabled", Boolean.FALSE);

    /** Whether non-fatal reporting is available. */
    public static final Pair<String, Boolean> m = new Pair<>("non_fatal_reporting_availability", Boolean.FALSE);

    /** Whether crash metadata is synced at once. */
    public static final Pair<String, Boolean> n = new Pair<>("metadata_immediate_sync_availability", Boolean.FALSE);

    /** When the early ANRs were last migrated, in milliseconds (anr.AnrSettings); none yet. */
    public static final Pair<String, Long> o = new Pair<>("last_early_anr_migration_millis", 0L);

    /** Whether ANR v2 (the process exit ANRs) is available (anr.AnrSettings). */
    public static final Pair<String, Boolean> p = new Pair<>("anr_v2_availability", Boolean.FALSE);
}
