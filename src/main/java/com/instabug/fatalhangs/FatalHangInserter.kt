/*
 * Saves a detected hang report and its attachments into the cache database, then asks the owning
 * FatalHangsManager to sync. Insertion and trimming share one try block, so a failure is only
 * reported, and the sync still runs afterwards.
 */
package com.instabug.fatalhangs

import attachments.AttachmentsDbHelper
import cache.FatalHangsDbHelper
import com.instabug.fatalhangs.di.FatalHangsServiceLocator
import com.instabug.library.InstabugContext
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase
import com.instabug.library.model.Attachment
import app.jalmeria.DBUtil
import incident.HangReport

internal class FatalHangInserter(private val owner: FatalHangsManager) : (HangReport) -> Unit {
    fun insertFatalHang(fatalHang: HangReport) {
        FatalHangsServiceLocator.prepareDatabase()
        val applicationContext = InstabugContext.getApplicationContext()
        try {
            CacheDatabase.getInstance().insert("fatal_hangs_table", FatalHangsDbHelper.toContentValues(fatalHang))
            val attachments: ArrayList<Attachment> = fatalHang.store.attachments
            for (attachment in attachments) {
                val attachmentID = AttachmentsDbHelper.insert(attachment, fatalHang.incidentId)
                // Only a returned id other than -1 is copied onto the attachment; otherwise the
                // attachment keeps the id it already had.
                if (attachmentID != -1L) {
                    attachment.id = attachmentID.toInt()
                }
            }
            FatalHangsDbHelper.trim(100, applicationContext)
        } catch (e: Exception) {
            DBUtil.reportError(0, "Failed to insert Fatal-Hang", e)
        }
        owner.syncFatalHangs()
    }

    /**
     * Lets the inserter serve as the (HangReport) -> Unit callback that FatalHangsManager hands to
     * FatalHangDetector.
     */
    override fun invoke(fatalHang: HangReport) {
        insertFatalHang(fatalHang)
    }
}
