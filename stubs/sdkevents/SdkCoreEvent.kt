/*
 * Stand-in for the bug-report SDK's core events (package sdkevents, in no file) that its crash-module plugins answer:
 * the features fetched from the backend (with the features response), the features received (from the cache), the network come back.
 */
package sdkevents

sealed class SdkCoreEvent

class FeaturesFetched(val response: String?) : SdkCoreEvent()

object FeaturesReceived : SdkCoreEvent()

object NetworkActivated : SdkCoreEvent()
