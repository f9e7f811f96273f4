/*
 * Stand-in for com.instabug.library.visualusersteps.e_2, the bug-report SDK's repro steps configuration
 * under its merged name, which app.repro.StepsListener extends. Its members as analytics/ReproStepsAnalyticsCollector
 * reads them: whether the flow of actions (user steps) is on, the repro steps mode (1 or another), whether the flow
 * of actions' mode is on, whether media (screenshots) are collected, and whether the common analytics' counters are
 * reported with the repro steps' codes; and as app.repro.ReproStepsConfig (the terminations' configuration)
 * overrides them: whether the device can record steps, the steps kept, whether capture is active, the enabled
 * switch, whether repro steps are available and whether steps are captured now. A configuration with only the
 * latter answers the former from them (mode 1).
 */
package com.instabug.library.visualusersteps

interface e_2 {
    fun e(): Boolean = isReproStepsAvailable()

    fun c(): Int = 1

    fun j(): Boolean = shouldCaptureSteps()

    fun b(): Boolean = isReproStepsAvailable()

    fun f(): Boolean = isActive

    fun isDeviceSupported(): Boolean

    fun getStepLimit(): Int

    var isActive: Boolean

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean

    fun isReproStepsAvailable(): Boolean

    fun shouldCaptureSteps(): Boolean
}
