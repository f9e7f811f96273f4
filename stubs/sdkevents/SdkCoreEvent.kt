/*
 * Stand-in for the bug-report SDK's core events (package sdkevents, in no file) that its crash-module plugins answer:
 * the features fetched from the backend (with the features response), the features received (from the cache), the network come back,
 * the SDK's settings received (its modes map).
 */
package sdkevents

sealed class SdkCoreEvent

class FeaturesFetched(val response: String?) : SdkCoreEvent()

object FeaturesReceived : SdkCoreEvent()

object NetworkActivated : SdkCoreEvent()

class SettingsReceived(val settings: Map<*, *>) : SdkCoreEvent()
