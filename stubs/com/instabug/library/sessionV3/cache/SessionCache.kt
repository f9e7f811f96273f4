/*
 * Stand-in for com.instabug.library.sessionV3.cache.SessionCache (in neither copy of the bug-report SDK): the v3
 * sessions' cache, holding the current session.
 */
package com.instabug.library.sessionV3.cache

import com.instabug.library.model.v3Session.SessionV3

interface SessionCache {
    fun getCurrentSession(): SessionV3?

    fun setCurrentSession(session: SessionV3?)

    /** Replaces the cached session of the same id. */
    fun updateSession(session: SessionV3)
}
