/*
 * Stand-in for the Sprig (UserLeap) survey SDK's tracked event (com.userleap, not served): what waits, by its
 * callback id, for the survey page's answer (the tree's sprig/bridge JsBridge): the answer's callback and the check
 * whether a ready survey may be shown (none: it is shown).
 */
package com.userleap

class EventPayload(
    val event: String,
    val callback: ((SurveyState) -> Unit)? = null,
    val shouldShowSurveyCallback: (() -> Boolean)? = null,
)
