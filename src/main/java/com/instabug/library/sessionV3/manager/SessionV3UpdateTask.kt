/*
 * When enabled, it refreshes the cached current session, marking it as the first session if its
 * user is new. When disabled, or when no session exists, it clears the current session.
 */
package com.instabug.library.sessionV3.manager

internal class SessionV3UpdateTask(private val enabled: Boolean) : Runnable {
    override fun run() {
        val session = if (enabled) {
            SessionManagerHolder.getSessionCache()?.getCurrentSession()
        } else null

        if (session != null) {
            val isNewUser = session.userInfo.isNewUser()
            // copy keeps every other field and replaces only isFirstSession; the copy is then
            // written back to the cache.
            val updatedSession = session.copy(
                isFirstSession = isNewUser
            )
            SessionManagerHolder.getSessionCache().updateSession(updatedSession)
        } else {
            SessionManagerHolder.getSessionCache().setCurrentSession(null)
        }
    }
}
