/*
 * Stand-in for the Sprig (UserLeap) survey SDK's survey states (com.userleap, not served): what the SDK answers
 * for an event tracked, as the tree's sprig/bridge JsBridge reads them.
 */
package com.userleap

enum class SurveyState { READY, NO_SURVEY, DISABLED }
