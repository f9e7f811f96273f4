/*
 * Invoking this runs BackgroundAnrPlugin.applyEnabledChange on the plugin given at construction
 * and does nothing else.
 */
package com.instabug.bganr

/**
 * Calls [BackgroundAnrPlugin.applyEnabledChange] on the provided receiver.
 */
internal class FeatureStateChangeCaller(private val receiver: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        runFeatureStateChange()
    }

    fun runFeatureStateChange() {
        BackgroundAnrPlugin.applyEnabledChange(receiver)
    }
}
