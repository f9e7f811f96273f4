/*
 * Stand-in for the Sprig (UserLeap) survey SDK's event names (com.userleap, not served): the events the tree's
 * sprig/bridge JsBridge dispatches to the listeners of sprig/bridge ListenerRegistry.
 */
package com.userleap

enum class EventName { SDK_READY, SURVEY_APPEARED, SURVEY_WILL_CLOSE, VISITOR_ID_UPDATED }
