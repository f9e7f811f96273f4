/*
 * Stand-in for com.instabug.library.sessionreplay.f_2, R8's name (in no file) of the bug-report SDK's session
 * replay preference keys, each with the default the configuration's parser gives a missing field
 * (norlavo.NorlaVoConfig).
 */
package com.instabug.library.sessionreplay

object f_2 {
    @JvmField val a: Pair<String, Boolean> = "session_replay_available" to false
    @JvmField val b: Pair<String, Boolean> = "session_replay_network_logs" to true
    @JvmField val c: Pair<String, Int> = "session_replay_network_log_limit" to 10240
    @JvmField val d: Pair<String, Boolean> = "session_replay_ibg_logs" to true
    @JvmField val e: Pair<String, Int> = "session_replay_ibg_logs_limit" to 500
    @JvmField val f: Pair<String, Boolean> = "session_replay_user_steps" to true
    @JvmField val g: Pair<String, Boolean> = "session_replay_screenshots" to true
    @JvmField val h: Pair<String, Float> = "session_replay_screenshots_compression" to 0.25f
    @JvmField val i: Pair<String, Float> = "session_replay_max_sdk_size" to 50f
    @JvmField val j: Pair<String, Int> = "session_replay_max_logs" to 500
    @JvmField val k: Pair<String, Int> = "session_replay_sampling_rate" to 30
    @JvmField val l: Pair<String, Float> = "session_replay_max_session_size" to 15f
    @JvmField val m: Pair<String, Float> = "session_replay_max_screenshots_size" to 2f
    @JvmField val n: Pair<String, Boolean> = "session_replay_monitoring" to true
    @JvmField val o: Pair<String, String> = "session_replay_link_prefix" to "broken_link"
    @JvmField val p: Pair<String, Boolean> = "session_replay_callback" to true
}
