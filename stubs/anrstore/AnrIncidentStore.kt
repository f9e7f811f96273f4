/*
 * Stand-in for the bug-report SDK's ANR incident store (anrstore.AnrIncidentStore, in no file): the ANR incidents
 * found, kept for the crash module's reports.
 */
package anrstore

import anr.Anr

object AnrIncidentStore {
    private val incidents = ArrayList<Anr>()

    @JvmStatic
    @Synchronized
    fun insert(anr: Anr) {
        incidents.add(anr)
    }
}
