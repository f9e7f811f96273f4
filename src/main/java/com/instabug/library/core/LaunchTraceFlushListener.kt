package com.instabug.library.core

import com.instabug.bug.TaskRunnable
import com.instabug.library.ApmFeatures
import com.instabug.library.InstabugState
import com.instabug.library.util.InstabugUtils
import com.instabug.library.util.threading.ThreadPoolManager
import traces.LaunchTraces

/**
 * Listens for the SDK transitioning to [InstabugState.ENABLED] and flushes
 * the launch traces on a background executor.
 */
internal class LaunchTraceFlushListener : (InstabugState) -> Unit {

    companion object {
        @JvmField
        val instance: LaunchTraceFlushListener = LaunchTraceFlushListener()
    }

    override fun invoke(state: InstabugState) {
        // Every state other than ENABLED is ignored.
        if (state != InstabugState.ENABLED) return

        // Flush only once, and only while the feature is limited.
        val traceInstance = LaunchTraces.instance
        // Returns early when the feature is not limited or the traces were already flushed, so a
        // repeated ENABLED state does not flush twice.
        if (!ApmFeatures.isApmFeatureLimited() || LaunchTraces.isFlushed) return

        InstabugUtils.logVerbose("IBG-Core", "Instabug enabled, flushing launch traces")
        ThreadPoolManager.execute(
            TaskRunnable(traceInstance, 29)
        )
    }
}
