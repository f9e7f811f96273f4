/*
 * Stand-in for com.instabug.library.sessionV3.cache.SessionV3Cache (in neither copy of the bug-report SDK): the
 * one session cache, in memory: the current session, replaced by an update of the same session.
 */
package com.instabug.library.sessionV3.cache

import com.instabug.library.model.v3Session.SessionV3

object SessionV3Cache : SessionCache {
    @Volatile
    private var currentSession: SessionV3? = null

    override fun getCurrentSession(): SessionV3? = currentSession

    override fun setCurrentSession(session: SessionV3?) {
        currentSession = session
    }

    @Synchronized
    override fun updateSession(session: SessionV3) {
        if (currentSession?.id == session.id) {
            currentSession = session
        }
    }
}
