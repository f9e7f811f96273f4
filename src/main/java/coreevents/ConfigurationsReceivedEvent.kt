package coreevents

/**
 * The SDK's configurations came from its server, as their raw JSON.
 */
class ConfigurationsReceivedEvent(val configurations: String?) : CoreEvent()
