/*
 * Stand-in for com.instabug.library.sessionV3.sync.SessionSyncer (in neither copy of the bug-report SDK): the v3
 * sessions' upload to the SDK's server, which is outside; nothing is sent (syncSessions: the stored sessions stay).
 */
package com.instabug.library.sessionV3.sync

class SessionSyncer {
    companion object {
        @JvmStatic
        fun syncSessions() {
        }
    }
}
