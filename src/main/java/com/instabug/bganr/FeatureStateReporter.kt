package com.instabug.bganr

import sdkevents.FeaturesFetched
import sdkevents.SdkCoreEvent

/**
 * Passes the fetched features response to the configuration handler and notifies the plugin
 * of the feature state change.
 */
internal class FeatureStateReporter(private val source: SdkCoreEvent, private val owner: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        reportAndRefresh()
    }

    fun reportAndRefresh() {
        // The cast throws if the event isn't FeaturesFetched.
        val response = (source as FeaturesFetched).response
        // The response is handled before notifying the plugin so the state change sees updated
        // configuration.
        (BgAnrSingletons.reproLazy.value as FeaturesConfigListener).onConfigurationsReceived(response)
        BackgroundAnrPlugin.applyEnabledChange(owner)
    }

}
