/*
 * Stand-in for com.instabug.library.sessionV3.manager.SessionManagerHolder (in neither copy of the bug-report SDK):
 * the v3 sessions' event dispatch. A session start event starts a session (a new id) unless one runs; a session
 * state event that is not active ends the running one. SessionStateManager holds the state and posts it on the core
 * event bus; the running session is kept. A store rating dialog's signal is kept with the running session (the
 * SDK's session sync, which sends it, is outside). An event is handled on the sessions' executor, or on the
 * caller's thread when the dispatch blocks. The sessions' cache is SessionCacheProvider's.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.ActiveSessionState
import com.instabug.library.model.v3Session.InactiveSessionState
import com.instabug.library.model.v3Session.RatingSignalEvent
import com.instabug.library.model.v3Session.SessionStartEvent
import com.instabug.library.model.v3Session.SessionStateEvent
import com.instabug.library.sessionV3.cache.SessionCache
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData
import session.Session
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object SessionManagerHolder {
    /** The rating signals of the running session. */
    @JvmField
    val ratingSignals = CopyOnWriteArrayList<RatingDialogData>()

    /** The running session (null while none runs). */
    @JvmField
    @Volatile
    var sessionInstance: Session? = null

    @JvmStatic
    fun getSessionCache(): SessionCache = SessionCacheProvider()

    @JvmStatic
    fun dispatch(event: Any, blockingDispatch: Boolean) {
        val task = Runnable { handle(event) }
        if (blockingDispatch) task.run() else SessionExecutorProvider().execute(task)
    }

    private fun handle(event: Any) {
        val running = SessionStateManager.currentSession is ActiveSessionState
        if (event is SessionStartEvent && !running) {
            ratingSignals.clear()
            val session = Session(UUID.randomUUID().toString())
            sessionInstance = session
            SessionStateManager.instance.setSession(ActiveSessionState(session))
        } else if (event is SessionStateEvent && !event.isActive && running) {
            sessionInstance = null
            SessionStateManager.instance.setSession(InactiveSessionState.INSTANCE)
        } else if (event is RatingSignalEvent && running) {
            ratingSignals.add(event.data)
        }
    }
}
