/*
 * Stand-in for the bug-report SDK's sessions sync configurations (com.instabug.library.sessionV3.sync.
 * SessionSyncConfigurationsImpl, in no file): the background ANR feature's state the sessions sync sends.
 */
package com.instabug.library.sessionV3.sync

import sessionsync.RunningState

object SessionSyncConfigurationsImpl {
    @Volatile
    private var backgroundAnrState = RunningState.NotRunning

    @JvmStatic
    fun setBackgroundAnrEnabledState(state: RunningState) {
        backgroundAnrState = state
    }
}
