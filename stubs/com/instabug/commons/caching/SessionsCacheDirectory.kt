/*
 * Stand-in for the bug-report SDK's watched session cache (the implementation of
 * com.instabug.commons.caching.SessionCacheDirectory, in no file): a folder of the application's files holding a
 * folder a session, named by the session's id. The features that read the old sessions' folders watch it; once each
 * watcher has consented (or the last one has gone), the old sessions' folders are deleted.
 */
package com.instabug.commons.caching

import com.instabug.library.InstabugContext
import com.instabug.library.core.InstabugCore
import java.io.File

open class SessionsCacheDirectory(private val folder: String) : SessionCacheDirectory {
    private val consents = HashMap<Int, Boolean>()

    private fun root(): File? = InstabugContext.getApplicationContext()?.let { File(it.filesDir, folder) }

    override fun getCurrentSessionDirectory(): File? {
        val root = root() ?: return null
        val sessionId = InstabugCore.getCurrentSession()?.id ?: return null
        return File(root, sessionId).apply { mkdirs() }
    }

    override fun getOldSessionsDirectories(): List<File> {
        val sessionId = InstabugCore.getCurrentSession()?.id
        return root()?.listFiles()?.filter { it.isDirectory && it.name != sessionId }.orEmpty()
    }

    @Synchronized
    override fun addWatcher(watcherId: Int) {
        if (!consents.containsKey(watcherId)) consents[watcherId] = false
    }

    @Synchronized
    override fun removeWatcher(watcherId: Int) {
        if (consents.remove(watcherId) != null) cleanseIfConsented()
    }

    @Synchronized
    override fun consentOnCleansing(watcherId: Int) {
        if (!consents.containsKey(watcherId)) return
        consents[watcherId] = true
        cleanseIfConsented()
    }

    private fun cleanseIfConsented() {
        if (consents.values.any { !it }) return
        getOldSessionsDirectories().forEach { it.deleteRecursively() }
        consents.keys.forEach { consents[it] = false }
    }
}
