/*
 * Stand-in for the bug-report SDK's sessions sync feature states (sessionsync.RunningState, in no file).
 */
package sessionsync

enum class RunningState { Running, NotRunning }
