/*
 * Fills a BusinessAccountsViewModel from the current row of a caller-owned cursor and then queries
 * that report's attachments inside a database transaction. The outer cursor must already sit on a
 * row, and this code never moves or closes it. A failure while reading attachments is logged and
 * reported, not rethrown, so the model's callback still receives whatever attachments were read
 * before the error.
 */
package com.instabug.terminations.cache

import android.content.Context
import android.database.Cursor
import android.net.Uri

import attachments.AttachmentsProjection

import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import com.instabug.library.util.InstabugUtils

import app.jalmeria.DBUtil

import database.DatabaseProvider

import viewmodels.BusinessAccountsViewModel

internal class AttachmentsLoader(private val cursor: Cursor, private val withAttachments: Boolean, private val context: Context) : (BusinessAccountsViewModel) -> Unit{
    override fun invoke(data: BusinessAccountsViewModel) {
        load(data)
    }

    fun load(data:BusinessAccountsViewModel) {
        // getColumnIndexOrThrow makes a missing column throw here, outside the try below, so these
        // reads abort the whole load before the callback runs.
        data.terminationState = cursor.getInt(cursor.getColumnIndexOrThrow("termination_state"))
        data.temporaryServerToken = cursor.getString(cursor.getColumnIndexOrThrow("temporary_server_token"))
        val stateUriString = cursor.getString(cursor.getColumnIndexOrThrow("state"))
        data.stateUri = if (stateUriString == null) null else Uri.parse(stateUriString)
        if (withAttachments) {
            // The full state is read only when attachments were requested; otherwise stateInfo
            // keeps its previous value.
            data.stateInfo = State.getState(context, data.stateUri)
        }
        // Attachments are matched on report_id as a string, built from the report id already set
        // on the model.
        val crashReportId = data.reportId.toString()
        val synchronizedObject = DatabaseProvider.getInstance().database
        val attachmentsToReturn = arrayListOf<Attachment>()
        var attachmentsCursor: Cursor? = null
        try {
            synchronizedObject.beginTransaction()
            attachmentsCursor = synchronizedObject.query(
                "attachments", AttachmentsProjection.columns,
                "report_id=?",
                arrayOf(crashReportId), null
            )
            // A null cursor or an empty result skips the loop, so the callback gets an empty list.
            if (attachmentsCursor != null && attachmentsCursor.moveToFirst()) {
                do {
                    val attachment = Attachment()
                    attachment.id = attachmentsCursor.getInt(attachmentsCursor.getColumnIndex("_id"))
                    attachment.name = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("name"))
                    // valueOf throws when the stored name matches no constant, which jumps to the
                    // catch and stops reading any further rows.
                    attachment.attachmentState = Attachment.AttachmentState.valueOf(
                        attachmentsCursor.getString(
                            attachmentsCursor.getColumnIndex(
                                "attachment_state"
                            )
                        )
                    )
                    attachment.duration = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("duration"))
                    attachment.url = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("url"))
                    attachment.localPath = attachmentsCursor.getString(attachmentsCursor.getColumnIndex("local_path"))
                    val isVideoEncoded = attachmentsCursor.getInt(
                        attachmentsCursor.getColumnIndex(
                            "video_encoded"
                        )
                    )
                    attachment.isVideoEncoded = isVideoEncoded != 0
                    attachment.type = Attachment.Type.valueOf(
                        attachmentsCursor.getString(
                            attachmentsCursor.getColumnIndex(
                                "type"
                            )
                        )
                    )
                    // Only positive values mean encrypted, while video_encoded above treats any
                    // nonzero value as true.
                    attachment.isEncrypted = attachmentsCursor.getInt(attachmentsCursor.getColumnIndex("encrypted")) > 0
                    attachmentsToReturn.add(attachment)
                } while (attachmentsCursor.moveToNext())
            }
            synchronizedObject.setTransactionSuccessful()
        } catch (e: Exception) {
            InstabugUtils.logErrorWithException(
                "AttachmentsDbHelper",
                "Error while retrieving attachments: " + e.message,
                e
            )
            // After logging, the error also goes to DBUtil.reportError, and the method then
            // carries on to the callback instead of rethrowing.
            DBUtil.reportError(0, "Error while retrieving attachments: " + e.message, e)
        } finally {
            // The attachments cursor is closed before the transaction ends, on both success and
            // failure.
            attachmentsCursor?.close()
            synchronizedObject.endTransaction()
            synchronized(synchronizedObject) {}
        }
        // The callback runs after the finally block, whether reading succeeded or not.
        data.callback.onAttachmentsLoaded(attachmentsToReturn)
    }
}
