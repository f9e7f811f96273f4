package cache

import android.content.ContentValues
import android.content.Context
import app.jalmeria.ReportFiles
import com.instabug.commons.models.Incident
import com.instabug.fatalhangs.di.FatalHangsServiceLocator
import com.instabug.library.InstabugContext
import database.DatabaseProvider
import incident.HangReport

/**
 * The stored fatal hangs (instabug.db's `fatal_hangs_table`, made by `FatalHangsServiceLocator.prepareDatabase`):
 * a hang's row, the newest kept up to a limit, or all of them deleted; a hang deleted takes its attachments' rows
 * and its report's folder with it.
 */
object FatalHangsDbHelper {
    private const val TABLE = "fatal_hangs_table"

    fun toContentValues(fatalHang: HangReport) = ContentValues().apply {
        put("id", fatalHang.incidentId)
        put("message", fatalHang.errorMessage)
        put("state", fatalHang.uri?.toString())
        put("network_status", fatalHang.networkStatus)
        put("retry_count", fatalHang.retryCount)
    }

    /** Deletes the oldest stored hangs beyond the newest [limit]. */
    fun trim(limit: Int, context: Context?) {
        val database = DatabaseProvider.getInstance().database
        val ids = arrayListOf<String>()
        database.rawQuery("SELECT id FROM $TABLE ORDER BY rowid DESC LIMIT -1 OFFSET ?", arrayOf(limit.toString()))
            .use { cursor -> while (cursor.moveToNext()) ids.add(cursor.getString(0)) }
        ids.forEach { delete(it, context) }
    }

    /** Deletes every stored hang. */
    fun deleteAll() {
        FatalHangsServiceLocator.prepareDatabase()
        val database = DatabaseProvider.getInstance().database
        val ids = arrayListOf<String>()
        database.rawQuery("SELECT id FROM $TABLE", null)
            .use { cursor -> while (cursor.moveToNext()) ids.add(cursor.getString(0)) }
        val context = InstabugContext.getApplicationContext()
        ids.forEach { delete(it, context) }
    }

    /** The number of hangs stored. */
    fun count(): Long = DatabaseProvider.getInstance().database.countRows(TABLE)

    private fun delete(id: String, context: Context?) {
        val database = DatabaseProvider.getInstance().database
        database.delete("attachments", arrayOf(id), "report_id = ?")
        database.delete(TABLE, arrayOf(id), "id = ?")
        context?.let { ReportFiles.resolve(it, Incident.Type.FatalHang.name, id).deleteRecursively() }
    }
}
