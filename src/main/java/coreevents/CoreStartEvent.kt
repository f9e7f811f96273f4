package coreevents

/**
 * The SDK's core started.
 */
object CoreStartEvent : CoreEvent()
