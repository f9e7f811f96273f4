/*
 * Stand-in for the bug-report SDK's crash-module locator (com.instabug.commons.di.CommonsLocator, in no file) and the
 * pieces it hands out, made once: the session cache directory (CommonsDiModule's), the session linker (which
 * incident each session had, as the copy's SessionIncident: pending while a feature waits for the session's
 * incident of a kind, then linked to the incident found, or to none) and the snapshots collector (the features'
 * snapshot captors by id; a captor captures the running session's snapshot when added).
 */
package com.instabug.commons.di

import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.SnapshotCaptor
import session.incident.SessionIncident

object CommonsLocator {
    private val sessionLinker = SessionLinker()
    private val snapshotsCollector = SnapshotsCollector()

    @JvmStatic
    fun getSessionCacheDirectory(): SessionCacheDirectory = CommonsDiModule.getSessionCacheDirectory()

    @JvmStatic
    fun getSessionLinker(): SessionLinker = sessionLinker

    @JvmStatic
    fun getSnapshotsCollector(): SnapshotsCollector = snapshotsCollector
}

class SessionLinker {
    private val incidents = LinkedHashMap<Pair<String, Incident.Type>, SessionIncident>()

    @Synchronized
    fun linkPending(sessionId: String, type: Incident.Type) {
        incidents[sessionId to type] = SessionIncident(sessionId, null, type, 0)
    }

    @Synchronized
    fun link(sessionId: String, incidentId: String?, type: Incident.Type) {
        incidents[sessionId to type] = SessionIncident(sessionId, incidentId, type, 1)
    }
}

class SnapshotsCollector {
    private val captors = HashMap<Int, SnapshotCaptor>()

    @Synchronized
    fun addCaptor(captorId: Int, captor: SnapshotCaptor) {
        captors[captorId] = captor
        CommonsDiModule.getSessionCacheDirectory().getCurrentSessionDirectory()?.let { captor.capture(it) }
    }

    @Synchronized
    fun removeCaptor(captorId: Int, reason: Int) {
        captors.remove(captorId)
    }
}
